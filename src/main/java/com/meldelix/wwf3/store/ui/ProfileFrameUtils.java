package com.meldelix.wwf3.store.ui;

import android.text.TextUtils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;

/**
 * Utility Functions To Deal With Profile Frames
 */
public class ProfileFrameUtils {
    /**
     * @param imageName - The Image's Name
     * @return - The Url For The Full Sized Profile Frame Image
     */
    public static String getImageUrl(String imageName) {
        // A null or empty name gives "" instead of a URL that would end in a bare "/.png".
        if (TextUtils.isEmpty(imageName)) {
            return "";
        } else {
            StringBuilder imageUrlBuilder = new StringBuilder();
            imageUrlBuilder.append(Words2Config.getProfileFrameBaseImageUrl());
            imageUrlBuilder.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
            imageUrlBuilder.append("/");
            imageUrlBuilder.append(imageName);

            // The "_w3" suffix goes after the name and before the extension, so a name "gold" ends
            // as "/gold_w3.png".
            if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
                // circular profile images use the "_w3" variant of the frame.
                imageUrlBuilder.append("_w3");
            }
            imageUrlBuilder.append(".png");
            return imageUrlBuilder.toString();
        }
    }

    /**
     * @param imageName - The Image's Name
     * @return - The Url For The Small / Thumbnail Sized Profile Frame Image
     */
    public static String getSmallImageUrl(String imageName) {
        if (TextUtils.isEmpty(imageName)) {
            return "";
        } else {
            StringBuilder imageUrlBuilder = new StringBuilder();
            imageUrlBuilder.append(Words2Config.getProfileFrameBaseImageUrl());
            imageUrlBuilder.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
            imageUrlBuilder.append("/");
            imageUrlBuilder.append(imageName);
            // "_small" comes before "_w3", so a small circular frame for "gold" ends as
            // "/gold_small_w3.png".
            imageUrlBuilder.append("_small");
            if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
                // circular profile images use the "_w3" variant of the frame.
                imageUrlBuilder.append("_w3");
            }
            imageUrlBuilder.append(".png");
            return imageUrlBuilder.toString();
        }
    }
}
