package com.meldelix.wwf2.free;

import android.content.Intent;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager$HouseAdType;

import org.json.JSONObject;

/**
 * One house ad from the config. The type string must equal a Words2HouseAdsManager$HouseAdType
 * constant name, otherwise valueOf throws.
 */
public abstract class HouseAd {
    public Words2HouseAdsManager$HouseAdType type;

    HouseAd(JSONObject jsonObject) {
        type = Words2HouseAdsManager$HouseAdType.valueOf(jsonObject.optString("type"));
    }

    /**
     * Overrides must call this so Words2HouseAdActivity finds the displayer extra.
     */
    public void fillInIntent(Intent intent) {
        intent.putExtra(Words2HouseAdsManager.houseAdTypeName, type);
        intent.putExtra(Words2HouseAdsManager.displayerExtraKey, getDisplayer());
    }

    public abstract Class<?> getDisplayer();
}
