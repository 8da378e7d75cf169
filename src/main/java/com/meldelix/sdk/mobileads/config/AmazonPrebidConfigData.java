package com.meldelix.sdk.mobileads.config;

import org.json.JSONObject;

/**
 * Amazon prebid data of one ad unit: the Amazon app id, the slot uuid, the placement name and the ad size.
 */
public class AmazonPrebidConfigData {
    private final String amazonAppId;
    private final String adUnitId;
    private final String amazonUuId;
    private final String adPlacementName;
    private final int width;
    private final int height;

    public AmazonPrebidConfigData(String amazonAppId, String adUnitId, String amazonUuId, String adPlacementName,
            int width, int height) {
        this.amazonAppId = amazonAppId;
        this.adUnitId = adUnitId;
        this.amazonUuId = amazonUuId;
        this.adPlacementName = adPlacementName;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads {"adUnitId", "uuid", "placementName", "width", "height"}; null when the ad unit id or uuid is
     * missing.
     */
    public static AmazonPrebidConfigData fromJSON(String amazonAppId, JSONObject json) {
        String adUnitId = json.optString("adUnitId", null);
        String uuid = json.optString("uuid", null);
        if (adUnitId == null || uuid == null) {
            return null;
        }
        return new AmazonPrebidConfigData(amazonAppId, adUnitId, uuid, json.optString("placementName", adUnitId),
                json.optInt("width"), json.optInt("height"));
    }

    public String getAmazonAppId() {
        return amazonAppId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAmazonUuId() {
        return amazonUuId;
    }

    public String getAdPlacementName() {
        return adPlacementName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
