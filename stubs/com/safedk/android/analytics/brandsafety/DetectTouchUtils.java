// Stand-in for SafeDK's touch detection (not served by any registry): records nothing.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.webkit.WebView;

public class DetectTouchUtils {
    public static void activityOnTouch(MotionEvent event) {
    }

    public static void webViewOnTouch(WebView webView, MotionEvent event) {
    }
}
