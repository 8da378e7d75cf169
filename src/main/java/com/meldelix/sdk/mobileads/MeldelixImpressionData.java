package com.meldelix.sdk.mobileads;

import org.json.JSONObject;

/**
 * Impression-level revenue data of one ad impression and the mediator it came from.
 */
public class MeldelixImpressionData {
    private final String source;
    private final JSONObject impressionData;

    public MeldelixImpressionData(String source, JSONObject impressionData) {
        this.source = source;
        this.impressionData = impressionData;
    }

    public String getSource() {
        return source;
    }

    public JSONObject getImpressionData() {
        return impressionData;
    }
}
