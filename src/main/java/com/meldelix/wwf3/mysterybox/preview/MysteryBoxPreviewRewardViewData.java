/*
 * Maps the name of a preview item to the string and drawable shown for it. A static map is filled
 * once from every constant, keyed by identifier, and fromIdentifier uses it for lookups. A null or
 * unknown name comes back as INVALID.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words3.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps the name of a mystery box preview item (an economy product key) to the name and icon shown
 * for it in the preview.
 */
public enum MysteryBoxPreviewRewardViewData {
    /** Unknown names; not shown. */
    INVALID("", -1, -1),
    /**
     * These three read both their key and their store display name from InventoryItemType, so they
     * follow any change there.
     */
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), InventoryItemType.HINDSIGHT.getStoreDisplayNameResource(), R.drawable.icon_reward_hindsight),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), InventoryItemType.WORD_RADAR.getStoreDisplayNameResource(), R.drawable.icon_reward_radar),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource(), R.drawable.icon_reward_swap_plus),
    /**
     * Uses its own literal key but borrows the display name of IAP_COIN.
     */
    MYSTERY_BOX_COIN("mystery_box_coin", InventoryItemType.IAP_COIN.getStoreDisplayNameResource(), R.drawable.icon_reward_coin);

    /**
     * Filled in the static block below, after every constant exists; read only by fromIdentifier.
     */
    private static final Map<String, MysteryBoxPreviewRewardViewData> byIdentifier;

    static {
        Map<String, MysteryBoxPreviewRewardViewData> map = new HashMap<>();
        // If two constants ever share an identifier, put overwrites, so the later one in
        // declaration order wins.
        for (MysteryBoxPreviewRewardViewData viewData : values()) {
            map.put(viewData.identifier, viewData);
        }
        // Wrapped as unmodifiable, so the lookup table cannot change after class initialization.
        byIdentifier = Collections.unmodifiableMap(map);
    }

    private final String identifier;
    @StringRes
    private final int nameResource;
    @DrawableRes
    private final int iconResource;

    /**
     * INVALID passes -1 for both resources, so its getters return -1.
     */
    MysteryBoxPreviewRewardViewData(String identifier, @StringRes int nameResource, @DrawableRes int iconResource) {
        this.identifier = identifier;
        this.nameResource = nameResource;
        this.iconResource = iconResource;
    }

    @StringRes
    public int getNameResource() {
        return this.nameResource;
    }

    @DrawableRes
    public int getIconResource() {
        return this.iconResource;
    }

    /** Never null: a name without an entry gives INVALID. */
    public static MysteryBoxPreviewRewardViewData fromIdentifier(String identifier) {
        // A null name skips the lookup; a missing key also yields null, and both end up as
        // INVALID.
        MysteryBoxPreviewRewardViewData viewData = identifier == null ? null : byIdentifier.get(identifier);
        return viewData == null ? INVALID : viewData;
    }
}
