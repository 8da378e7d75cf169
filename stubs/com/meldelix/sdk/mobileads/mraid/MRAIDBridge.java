// Stands in for the ad engine's MRAIDBridge: sends MRAID events into the creative's page as JavaScript calls.
package com.meldelix.sdk.mobileads.mraid;

import com.meldelix.sdk.mobileads.mraid.util.Dips;

import org.json.JSONException;
import org.json.JSONObject;

public class MRAIDBridge {
    private final MRAIDWebView mWebView;

    MRAIDBridge(MRAIDWebView webView) {
        mWebView = webView;
    }

    public static String encodeAndQuoteAsJavascriptParameter(String value) {
        return JSONObject.quote(value);
    }

    /** {"size":{"width":w,"height":h}}, sizes in dips. */
    public JSONObject createJsonForSizechange(float width, float height) {
        JSONObject json = new JSONObject();
        try {
            JSONObject size = new JSONObject();
            size.put("width", width);
            size.put("height", height);
            json.put("size", size);
        } catch (JSONException e) {
            // numbers always fit
        }
        return json;
    }

    public void sendChangeEvent(String json) {
        injectJavaScript("mraid.fireChangeEvent(" + json + ");");
    }

    public void sendErrorEvent(String quotedMessage) {
        injectJavaScript("mraid.fireErrorEvent(" + quotedMessage + ");");
    }

    /** Tells the creative the view's current size, in dips. */
    public void fireSizeChangeEvent(MRAIDWebView webView) {
        float width = Dips.pixelsToFloatDips(webView.getWidth(), webView.getContext());
        float height = Dips.pixelsToFloatDips(webView.getHeight(), webView.getContext());
        sendChangeEvent(createJsonForSizechange(width, height).toString());
    }

    private void injectJavaScript(String script) {
        mWebView.evaluateJavascript(script, null);
    }
}
