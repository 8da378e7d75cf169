// Stands in for the ad engine's MRAIDContent: the HTML of an MRAID creative and the base URL it loads against.
package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;

import com.meldelix.sdk.mobileads.model.AdContent;

public class MRAIDContent {
    private final String mHtml;
    private final String mBaseUrl;
    private final String mUrl;

    public MRAIDContent(String html, String baseUrl, Context context) {
        this(null, baseUrl, html, context);
    }

    /** Content loaded from url when there is no html. */
    public MRAIDContent(String url, String baseUrl, String html, Context context) {
        mUrl = url;
        mHtml = html;
        mBaseUrl = baseUrl;
    }

    public static MRAIDContent createFromAdContent(AdContent content, Context context) {
        return new MRAIDContent(content.getPayload(), content.getPayloadBaseUrl(), context);
    }

    public String getHtml() {
        return mHtml;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }
}
