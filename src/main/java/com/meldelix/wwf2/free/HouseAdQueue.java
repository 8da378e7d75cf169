package com.meldelix.wwf2.free;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager$HouseAdType;
import com.meldelix.words2.config.domain.Words2Config;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Round-robin list of house ads, built once from the house-ads config. Entries that raise
 * JSONException are reported and skipped.
 */
public final class HouseAdQueue {
    public final ArrayList<HouseAd> ads = new ArrayList<HouseAd>();
    public int currentIndex = 0;

    public HouseAdQueue(byte unused) {
        JSONObject config = Words2Config.getHouseAdsConfig();
        JSONArray adsArray = config.optJSONArray("ads");
        if (adsArray == null) {
            return;
        }
        for (int i = 0; i < adsArray.length(); i++) {
            try {
                JSONObject jsonObject = adsArray.getJSONObject(i);
                switch (Words2HouseAdsManager$HouseAdType.valueOf(jsonObject.optString("type"))) {
                    case SimpleImageAd:
                        ads.add(new ImageHouseAd(jsonObject));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
            } catch (IllegalArgumentException e) {
                // Missing or unknown ad type: skip this entry.
            }
        }
    }

    /**
     * Moves to the next ad, wrapping around after the last one.
     */
    public void markShown() {
        if (ads.size() > 0) {
            currentIndex = (currentIndex + 1) % ads.size();
        }
    }
}
