package com.meldelix.sdk.mobileads.model;

import org.json.JSONObject;

/**
 * One content of a line item, read from its JSON: the payload (markup, image or video URL) with its base URL,
 * the content class, the size, the opacity and, for third-party ads, the network's ad unit id (vic).
 */
public class AdContent {
    private final JSONObject json;

    public AdContent(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public String getPayload() {
        return json.optString("payload", null);
    }

    public String getPayloadBaseUrl() {
        return json.optString("payloadBaseUrl", null);
    }

    public AdContent$ContentClass getContentClass() {
        return AdContent$ContentClass.getContentClassForJsonValue(json.optString("contentClass", null));
    }

    public String getVic() {
        return json.optString("vic", null);
    }

    public int getWidth() {
        return json.optInt("width");
    }

    public int getHeight() {
        return json.optInt("height");
    }

    public String getSizeType() {
        return json.optString("sizeType", null);
    }

    /**
     * The progress indicator a video shows (none when not given).
     */
    public AdContent$ProgressType getVideoProgressType() {
        return AdContent$ProgressType.getProgressTypeForJsonValue(json.optString("videoProgressType", null));
    }

    /**
     * Opacity of the ad's background, 0 to 1 (1 when not given).
     */
    public float getOpacity() {
        return (float) json.optDouble("opacity", 1.0);
    }
}
