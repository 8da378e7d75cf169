// Stands in for the ad engine's MRAIDDelegate: what an MRAIDWebView asks of the code hosting it.
package com.meldelix.sdk.mobileads.mraid;

import android.view.View;

import java.util.Map;

import org.json.JSONObject;

public interface MRAIDDelegate {
    /** Told once a video started by playVideo ends: success, or failure with a message. */
    interface PlayVideoCallback {
        void onComplete(boolean success, String message);
    }

    /** Handed on to the app's Facebook request dialog. */
    interface FacebookRequestDialogCallback {
    }

    void onLoaded(MRAIDWebView view);

    void onFailedToLoad(MRAIDWebView view);

    boolean showView(MRAIDWebView view, View childView);

    void hideView(MRAIDWebView view, View childView);

    void close(MRAIDWebView view);

    void collapse(MRAIDWebView view);

    boolean expand(MRAIDWebView view);

    boolean resize(MRAIDWebView view, JSONObject resizeProperties, MRAIDBridge bridge);

    void useCustomClose(MRAIDWebView view, boolean value);

    void credit(MRAIDWebView view, String secret, String payload);

    void reportAdConsent(JSONObject consentDetails);

    void report(MRAIDWebView view, String eventType, JSONObject details);

    boolean showFacebookRequestDialog(Map<String, String> params, FacebookRequestDialogCallback callback);

    MRAIDSupportedFeatures getSupportedFeatures(MRAIDWebView view);

    void openMRAID(MRAIDWebView view, String html);

    void openURL(MRAIDWebView view, String url);

    boolean playVideo(MRAIDWebView view, String videoUrl, PlayVideoCallback callback);

    void proceed(MRAIDWebView view);
}
