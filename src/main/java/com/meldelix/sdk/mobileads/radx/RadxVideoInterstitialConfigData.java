/*
 * Video-interstitial config: create returns null unless the base video check passes for the
 * VideoInterstitial slot type, and the constructor marks the slot as VideoInterstitial.
 */
package com.meldelix.sdk.mobileads.radx;

import org.json.JSONObject;

public class RadxVideoInterstitialConfigData extends RadxBaseVideoConfigData {
    private RadxVideoInterstitialConfigData(JSONObject jsonObject) {
        super(jsonObject);
        this.radxAdSlotType = RadxAdSlotType.VideoInterstitial;
    }

    static RadxBaseVideoConfigData create(JSONObject jsonObject) {
        if (!isValid(jsonObject, RadxAdSlotType.VideoInterstitial)) {
            return null;
        }

        return new RadxVideoInterstitialConfigData(jsonObject);
    }
}
