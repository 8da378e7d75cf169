/*
 * Maps product keys from a claim result to the icon and the name-with-quantity string resource
 * shown for a reward. A static table keyed by product identifier is built from every constant, and
 * fromKey reads it, returning INVALID for keys the table lacks.
 */
package com.meldelix.wwf3.mysterybox;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words3.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum MysteryBoxRewardDisplayData {
    /**
     * Holds -1 for both resources. The presenter drops any product that resolves to this constant,
     * so these values are never displayed.
     */
    INVALID("", -1, -1),
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), R.drawable.icon_reward_hindsight, InventoryItemType.HINDSIGHT.getStoreDisplayNameResource()),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.drawable.icon_reward_radar, InventoryItemType.WORD_RADAR.getStoreDisplayNameResource()),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.drawable.icon_reward_swap_plus, InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource()),
    /**
     * Uses a literal key but borrows the in-app coin's store display name resource.
     */
    MYSTERY_BOX_COIN("mystery_box_coin", R.drawable.icon_reward_coin, InventoryItemType.IAP_COIN.getStoreDisplayNameResource());

    private String mProductIdentifier;
    @DrawableRes
    private int mIconResource;
    @StringRes
    private int mNameAndQuantityStringResource;

    /**
     * Filled once in the static block and wrapped as unmodifiable. If two constants shared a key,
     * the one declared later would replace the earlier one.
     */
    private static Map<String, MysteryBoxRewardDisplayData> productsByKey;

    static {
        // Java runs enum constant construction before this block, so values() already returns
        // every constant.
        Map<String, MysteryBoxRewardDisplayData> productsMap = new HashMap<>();
        for (MysteryBoxRewardDisplayData type: values()) {
            productsMap.put(type.mProductIdentifier, type);
        }

        productsByKey = Collections.unmodifiableMap(productsMap);
    }

    MysteryBoxRewardDisplayData(String productIdentifier, @DrawableRes int imageResource, @StringRes int stringResource) {
        mProductIdentifier = productIdentifier;
        mIconResource = imageResource;
        mNameAndQuantityStringResource = stringResource;
    }

    @DrawableRes
    public final int getIconResource() {
        return mIconResource;
    }

    @StringRes
    public final int getNameAndQuantityStringResource() {
        return mNameAndQuantityStringResource;
    }

    /**
     * Turns a missing entry into INVALID rather than null, so callers compare against INVALID.
     */
    public static MysteryBoxRewardDisplayData fromKey(@NonNull String key) {
        MysteryBoxRewardDisplayData displayData = productsByKey.get(key);
        return displayData == null ? INVALID : displayData;
    }
}
