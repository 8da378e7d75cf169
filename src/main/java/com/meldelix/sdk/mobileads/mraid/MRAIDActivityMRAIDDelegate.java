/*
 * Adapts MRAIDWebView callbacks to MRAIDActivity for an interstitial. Load success or failure goes
 * to loadComplete, view and video requests go to showView and hideView, and URL, close, custom
 * close and credit requests go to the activity. Ad reports and consent reports go through the
 * activity's report path. Resize and expand are refused, because the ad already fills the
 * interstitial.
 */
package com.meldelix.sdk.mobileads.mraid;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.meldelix.sdk.mobileads.mraid.util.MRAIDBaseDelegate;
import com.meldelix.sdk.mobileads.video.ZAPVideoView;

import java.util.Map;

import org.json.JSONObject;

class MRAIDActivityMRAIDDelegate extends MRAIDBaseDelegate {
    /**
     * Event name under which reportAdConsent sends the consent JSON.
     */
    private static final String CONSENT_REPORT_TYPE = "gdpr_consent";
    final MRAIDActivity activity;

    MRAIDActivityMRAIDDelegate(MRAIDActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoaded(MRAIDWebView view) {
        activity.loadComplete(true);
    }

    @Override public void onFailedToLoad(MRAIDWebView view) {
        activity.loadComplete(false);
    }

    @Override public MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView view) {
        return new MRAIDSupportedFeatures(this.activity, false);
    }

    @Override public boolean resize(MRAIDWebView view, JSONObject parameters, MRAIDBridge bridge) {
        return false;
    }

    @Override public boolean showView(MRAIDWebView view, View childView) {
        return activity.showView(childView);
    }

    @Override public void hideView(MRAIDWebView view, View childView) {
        // A view hidden by the web view always counts as completed, with no error.
        activity.hideView(childView, true, null);
    }

    @Override public void openMRAID(MRAIDWebView view, String html) {
    }

    @Override public void close(MRAIDWebView view) {
        activity.close();
    }

    @Override public void collapse(MRAIDWebView view) {
        Log.e("MRAID", "Collapse");
        // Nothing to do here
    }

    @Override public boolean expand(MRAIDWebView view) {
        Log.e("MRAID", "Expand");
        // Interstitial can't be expanded
        return false;
    }

    @Override public void openURL(MRAIDWebView view, String url) {
        activity.openURL(url);
    }

    @Override
    public boolean playVideo(MRAIDWebView target, String url, MRAIDDelegate.PlayVideoCallback callback) {
        // The video view reports back through MRAIDActivityZAPVideoViewDelegate, whose hideView
        // call later fires the stored callback.
        ZAPVideoView vc = new ZAPVideoView(activity, new MRAIDActivityZAPVideoViewDelegate(activity), Uri.parse(url));
        boolean success = activity.showView(vc);
        // The callback is kept only if the view was shown; when another custom view is already up,
        // the request returns false and the callback is not stored.
        if (success) {
            activity.mVideoCallback = callback;
        }
        return success;
    }

    @Override public boolean showFacebookRequestDialog(Map<String, String> data, MRAIDDelegate.FacebookRequestDialogCallback callback) {
        // Not supported
        return false;
    }

    @Override public void useCustomClose(MRAIDWebView view, boolean enabled) {
        activity.useCustomClose(enabled);
    }

    @Override public void credit(MRAIDWebView view, String name, String data) {
        activity.credit(name, data);
    }

    @Override
    public void report(MRAIDWebView view, String event, JSONObject parameters) {
        activity.report(event,parameters);
    }

    @Override
    public void reportAdConsent(JSONObject consentReport) {
        activity.report(CONSENT_REPORT_TYPE, consentReport);
    }
}
