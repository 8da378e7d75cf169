package com.meldelix.wwf2.free;

import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.wwf3.ads.ui.SimpleImageAd;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * House ad showing one image, from a url or a drawable named in the config, with a close button
 * that appears after closeTime.
 */
public final class ImageHouseAd extends HouseAd {
    private String url;
    private int closeTime;
    private int drawableId;

    ImageHouseAd(JSONObject jsonObject) {
        super(jsonObject);
        // A missing url gives an empty string and a missing closeTime gives 0.
        url = jsonObject.optString("url");
        closeTime = jsonObject.optInt("closeTime", 0);
        String drawableName = jsonObject.optString("image");
        if (!TextUtils.isEmpty(drawableName)) {
            try {
                // An unknown drawable name is reported and leaves drawableId at 0.
                Field field = R.drawable.class.getDeclaredField(drawableName);
                field.setAccessible(true);
                drawableId = field.getInt(null);
            } catch (Exception e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
    }

    @Override
    public void fillInIntent(Intent intent) {
        super.fillInIntent(intent);
        intent.putExtra(Words2HouseAdsManager.imageCloseTimeKey, closeTime);
        intent.putExtra(Words2HouseAdsManager.imageDrawableIdKey, drawableId);
        intent.putExtra(Words2HouseAdsManager.imageUrlKey, url);
    }

    @Override
    public Class<?> getDisplayer() {
        return SimpleImageAd.class;
    }
}
