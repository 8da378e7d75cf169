/*
 * Rewarded-video config: create returns null unless the base video check passes for the Rewarded
 * slot type, and the constructor marks the slot as Rewarded.
 */
package com.meldelix.sdk.mobileads.radx;

import org.json.JSONObject;

public class RadxRewardedVideoConfigData extends RadxBaseVideoConfigData {
    private RadxRewardedVideoConfigData(JSONObject jsonObject) {
        super(jsonObject);
        this.radxAdSlotType = RadxAdSlotType.Rewarded;
    }

    static RadxBaseVideoConfigData create(JSONObject jsonObject) {
        if (!isValid(jsonObject, RadxAdSlotType.Rewarded)) {
            return null;
        }

        return new RadxRewardedVideoConfigData(jsonObject);
    }
}
