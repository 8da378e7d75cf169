// Stands in for the ad engine's WebAdView: a WebView that shows ad HTML with JavaScript on and scrolling switchable.
package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public class WebAdView extends WebView {
    private boolean mScrollingEnabled = true;

    @SuppressLint("SetJavaScriptEnabled")
    public WebAdView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setScrollingEnabled(boolean enabled) {
        mScrollingEnabled = enabled;
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without scrolling, moves are dropped so the page stays put; taps still reach it.
        if (!mScrollingEnabled && event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void loadHTMLData(String baseUrl, String htmlData) {
        loadDataWithBaseURL(baseUrl, htmlData, "text/html", "UTF-8", null);
    }
}
