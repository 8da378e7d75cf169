/*
 * Maps the thumbnail names sent with store packages to drawable resources. A static lookup table
 * is built once from the name of every constant and backs fromKey. fromKey never returns null: any
 * name it does not know, and the empty name, resolve to DEFAULT.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum PackageThumbnailImage {
    /**
     * Fallback for unknown names; its -1 is not a valid drawable resource.
     */
    DEFAULT                 ("",                        -1),

    // Hindsight
    HINDSIGHT_SMALL         ("pack_hs_small",           R.drawable.pack_hs_small),
    HINDSIGHT_MEDIUM        ("pack_hs_medium",          R.drawable.pack_hs_medium),
    HINDSIGHT_LARGE         ("pack_hs_large",           R.drawable.pack_hs_large),

    // Word Radar
    WORD_RADAR_SMALL        ("pack_hm_small",           R.drawable.pack_hm_small),
    WORD_RADAR_MEDIUM       ("pack_hm_medium",          R.drawable.pack_hm_medium),
    WORD_RADAR_LARGE        ("pack_hm_large",           R.drawable.pack_hm_large),

    // Swap Plus
    SWAP_PLUS_SMALL         ("pack_sw_small",           R.drawable.pack_sw_small),
    SWAP_PLUS_MEDIUM        ("pack_sw_medium",          R.drawable.pack_sw_medium),
    SWAP_PLUS_LARGE         ("pack_sw_large",           R.drawable.pack_sw_large),

    // Coins
    COIN_SMALL              ("pack_coins_small",        R.drawable.pack_coins_small),
    COIN_MEDIUM             ("pack_coins_medium",       R.drawable.pack_coins_medium),
    COIN_LARGE              ("pack_coins_large",        R.drawable.pack_coins_large),
    COIN_SMALL_CHEST        ("pack_coins_xlarge",       R.drawable.pack_coins_xlarge),
    COIN_MEDIUM_CHEST       ("pack_coins_xxlarge",      R.drawable.pack_coins_xxlarge),
    COIN_LARGE_CHEST        ("pack_coins_xxxlarge",     R.drawable.pack_coins_xxxlarge);

    private final String mImageName;
    private final @DrawableRes int mImageResource;

    PackageThumbnailImage(@NonNull String imageName, @DrawableRes int imageResource) {
        mImageName = imageName;
        mImageResource = imageResource;
    }

    public final @DrawableRes int getImageResource() {
        return mImageResource;
    }

    /**
     * Filled once in the static block below and only read after that; every name is distinct, so
     * no constant overwrites another.
     */
    private static Map<String, PackageThumbnailImage> imagesByName;

    static {
        HashMap<String, PackageThumbnailImage> imageMap = new HashMap<>();
        for (PackageThumbnailImage image : PackageThumbnailImage.values()) {
            imageMap.put(image.mImageName, image);
        }
        imagesByName = Collections.synchronizedMap(imageMap);
    }

    /**
     * Example: "pack_coins_small" gives COIN_SMALL and its drawable, while "pack_coins_tiny" or ""
     * gives DEFAULT. A null name also gives DEFAULT, since a HashMap lookup of null finds no entry
     * here.
     */
    public static PackageThumbnailImage fromKey(@NonNull String name) {
        PackageThumbnailImage image = imagesByName.get(name);
        return image != null ? image : DEFAULT;
    }
}
