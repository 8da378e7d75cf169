/*
 * Builds profile-frame image URLs and tells whether a store package or an inventory item type is a
 * profile frame. Both URL builders follow the same path: the configured base URL, then the
 * application's screen density string and "/", then the asset name, then optional suffixes, then
 * ".png". The small variant adds "_small" before the "_w3" suffix, which is added only when a
 * boolean resource is true. Both read global state through the Words2Application singleton, so
 * that instance must exist before either is called.
 */
package com.meldelix.words2.store;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ProfileFrameUtils {

    @NonNull
    public static String getImageUrl(@NonNull String assetName) {
        // TextUtils.isEmpty is true for both null and "", so either input returns "" rather than a
        // URL made only of the base and density parts.
        if (TextUtils.isEmpty(assetName)) {
            return "";
        }
        StringBuilder url = new StringBuilder();
        url.append(Words2Config.getProfileFrameBaseImageUrl());
        url.append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/");
        url.append(assetName);
        // For example, asset "frame1" with the circular_profile_image flag true yields base +
        // density + "/frame1_w3.png", and with the flag false yields ".../frame1.png".
        if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            url.append("_w3");
        }
        url.append(".png");
        return url.toString();
    }

    @NonNull
    public static String getSmallImageUrl(@NonNull String assetName) {
        if (TextUtils.isEmpty(assetName)) {
            return "";
        }
        StringBuilder url = new StringBuilder();
        url.append(Words2Config.getProfileFrameBaseImageUrl());
        url.append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/");
        url.append(assetName);
        // "_small" always comes before the optional suffix, so the same asset gives
        // ".../frame1_small_w3.png" when the flag is true.
        url.append("_small");
        if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            url.append("_w3");
        }
        url.append(".png");
        return url.toString();
    }

    /**
     * Decides by the package's store subtab alone. A null package throws NullPointerException on
     * the subtab() call.
     */
    public static boolean isProfileFrame(com.meldelix.wfframework.economy.Package p) {
        return p.subtab() == StoreSubtab.PROFILE_FRAMES;
    }

    /**
     * Checks against a fixed list of six item types, so a new frame type returns false until it is
     * added here. A null type returns false, because only == comparisons are made.
     */
    public static boolean isProfileFrame(InventoryItemType itemType) {
        return (itemType == InventoryItemType.PROFILE_FRAME_COFFEE ||
                itemType == InventoryItemType.PROFILE_FRAME_KOALA ||
                itemType == InventoryItemType.PROFILE_FRAME_THIN_BLUE ||
                itemType == InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE ||
                itemType == InventoryItemType.PROFILE_FRAME_SPACE ||
                itemType == InventoryItemType.PROFILE_FRAME_MONSTER);
    }

}
