// Stands in for the ad engine's DefaultWebViewClient: the WebViewClient ad web views start from; pages load in place.
package com.meldelix.sdk.mobileads;

import android.webkit.WebViewClient;

public class DefaultWebViewClient extends WebViewClient {
    public DefaultWebViewClient() {
    }
}
