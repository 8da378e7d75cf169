// Stand-in for SafeDK's network bridge of the ironSource code (not served by any registry): loads the URL.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class ironSourceNetworkBridge {
    public static void webviewLoadUrl(WebView webView, String url) {
        NetworkBridge.logWebviewLoadURLRequest(webView, url);
        webView.loadUrl(url);
    }
}
