package com.meldelix.words2.store.view;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.utils.UIUtils;

/**
 * Builds store banner image URLs: base URL + screen density + "/" + name + ".png".
 */
public final class StoreBannerUtils {

    private StoreBannerUtils() {
    }

    /**
     * Null for a null or empty name.
     */
    public static String getUrl(String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return null;
        }
        return Words2Config.getStoreBannerBaseImageUrl()
                + UIUtils.getScreenDensityString(Words2Application.getInstance()) + "/" + imageName + ".png";
    }
}
