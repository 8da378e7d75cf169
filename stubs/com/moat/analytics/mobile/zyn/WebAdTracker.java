// Stands in for the Moat analytics SDK's WebAdTracker (not served by any registry): tracks one web view ad while started.
package com.moat.analytics.mobile.zyn;

import android.webkit.WebView;

public class WebAdTracker {
    private final WebView mWebView;
    private boolean mTracking;

    WebAdTracker(WebView webView) {
        mWebView = webView;
    }

    /** Starts tracking; false when there is no web view to track. */
    public boolean startTracking() {
        mTracking = mWebView != null;
        return mTracking;
    }

    public void stopTracking() {
        mTracking = false;
    }

    public boolean isTracking() {
        return mTracking;
    }
}
