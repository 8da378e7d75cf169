/*
 * Runnable that loadUrlIntoWebView posts to the UI thread. It creates the WebView through
 * access$5600 if there is none, adds it to the view if it has no parent, then loads the URL.
 */
package com.ironsource.sdk.ISNAdView;

import android.webkit.WebView;

import com.safedk.android.internal.partials.ironSourceNetworkBridge;

final class ISNAdView$2 implements Runnable {
    final ISNAdView this$0;
    final String val$activityId;
    final String val$urlForWebView;

    @Override
    public final void run() {
        if (ISNAdView.access$5000(this.this$0) == null) {
            ISNAdView.access$5600(this.this$0, this.val$activityId);
        }
        ISNAdView view = this.this$0;
        WebView webView = ISNAdView.access$5000(view);
        // The parent check stops a reused WebView from being added twice; addView rejects a child
        // that already has a parent.
        if (webView != null && webView.getParent() == null) {
            view.addView(webView);
        }
        ironSourceNetworkBridge.webviewLoadUrl(ISNAdView.access$5000(this.this$0), this.val$urlForWebView);
    }

    ISNAdView$2(ISNAdView this$0, String str, String str2) {
        this.this$0 = this$0;
        this.val$activityId = str;
        this.val$urlForWebView = str2;
    }
}
