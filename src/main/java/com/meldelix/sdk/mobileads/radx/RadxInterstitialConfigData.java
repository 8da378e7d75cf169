/*
 * Builds interstitial ad config from one JSON entry. create reads the config id and MoPub ad unit
 * id through RadxBaseConfigData helpers. It returns null when they are invalid or the MoPub id
 * already has a config, and otherwise adds the auto-refresh time and the minimum width and height
 * percentages.
 */
package com.meldelix.sdk.mobileads.radx;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

public class RadxInterstitialConfigData extends RadxBaseConfigData {
    private static final String MIN_WIDTH_PERCENT = "min_width_percent";
    private static final String MIN_HEIGHT_PERCENT = "min_height_percent";

    private int minWidthPercent;
    private int minHeightPercent;

    public static RadxInterstitialConfigData create(JSONObject jsonObject) {
        String configId = getConfigId(jsonObject);
        String moPubAdUnitId = getMoPubAdUnitId(jsonObject);

        if (!isValid(configId, moPubAdUnitId)) {
            AdLog.e(AdEvent.LOG_TAG, "Failed to instantiate " +
                    "RadxInterstitialConfigData with invalid interstitial config data.");
            return null;
        }

        // An id for which RadxConfigData.hasRadxConfig is true is rejected, so a second entry for
        // the same MoPub ad unit yields null instead of a new object.
        if (RadxConfigData.hasRadxConfig(moPubAdUnitId)) {
            AdLog.e(AdEvent.LOG_TAG,
                    "Failed to instantiate RadxInterstitialConfigData with duplicate MoPub adunit entry");
            return null;
        }

        int autoRefreshMillis = getAutoRefreshMillis(jsonObject);

        // optInt falls back to -1 when a key is missing or not numeric; for example, an entry with
        // only min_width_percent set to 50 yields width 50 and height -1.
        int minWidthPercent = jsonObject.optInt(MIN_WIDTH_PERCENT, -1);
        int minHeightPercent = jsonObject.optInt(MIN_HEIGHT_PERCENT, -1);

        return new RadxInterstitialConfigData(configId, moPubAdUnitId, autoRefreshMillis,
                minWidthPercent, minHeightPercent);
    }

    private RadxInterstitialConfigData(String configId, String moPubAdUnitId, int autoRefreshMillis,
                                       int minWidthPercent, int minHeightPercent) {
        super(configId, moPubAdUnitId, autoRefreshMillis);
        // Set after super so the slot type the fetcher reads through getRadxAdSlotType is
        // Interstitial.
        this.radxAdSlotType = RadxAdSlotType.Interstitial;
        this.minWidthPercent = minWidthPercent;
        this.minHeightPercent = minHeightPercent;
    }

    public int getMinWidthPercent() {
        return this.minWidthPercent;
    }

    public int getMinHeightPercent() {
        return this.minHeightPercent;
    }
}
