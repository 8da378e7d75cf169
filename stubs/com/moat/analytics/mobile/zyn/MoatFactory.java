// Stands in for the Moat analytics SDK's MoatFactory (not served by any registry): makes web ad trackers for an activity.
package com.moat.analytics.mobile.zyn;

import android.app.Activity;
import android.webkit.WebView;

public class MoatFactory {
    private final Activity mActivity;

    private MoatFactory(Activity activity) {
        mActivity = activity;
    }

    public static MoatFactory create(Activity activity) {
        return new MoatFactory(activity);
    }

    public WebAdTracker createWebAdTracker(WebView webView) {
        return new WebAdTracker(webView);
    }
}
