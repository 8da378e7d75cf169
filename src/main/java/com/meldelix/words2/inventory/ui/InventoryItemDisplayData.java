/*
 * Maps inventory product identifier strings to the drawable icon shown for each item. Each
 * constant pairs a key, mostly taken from InventoryItemType, with an icon, and a lookup table
 * built once from all constants lets fromKey resolve a key to its constant.
 */
package com.meldelix.words2.inventory.ui;

import androidx.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemDisplayData {
    /**
     * getIconResource returns -1 for INVALID rather than a drawable id.
     */
    INVALID(InventoryItemType.INVALID.getKey(), -1),
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), R.drawable.icon_powerup_hs_toolbox),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.drawable.icon_powerup_hm_toolbox),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.drawable.icon_powerup_sw_toolbox),
    WORD_FINDER(InventoryItemType.WORD_FINDER.getKey(), R.drawable.icon_powerup_wf_toolbox),
    COIN(InventoryItemType.COIN.getKey(), R.drawable.pack_coins_large),
    COIN_IAP(InventoryItemType.IAP_COIN.getKey(), R.drawable.pack_coins_large),
    NOADS_ANDROID(InventoryItemType.NO_ADS_ANDROID.getKey(), R.drawable.icon_store_noads),
    /**
     * CONSUMABLE is the only constant keyed by a literal string instead of an InventoryItemType
     * key.
     */
    CONSUMABLE("consumable", R.drawable.icon);

    private String mProductIdentifier;
    @DrawableRes
    private int mIconResource;

    InventoryItemDisplayData(String productIdentifier, @DrawableRes int iconResource) {
        mProductIdentifier = productIdentifier;
        mIconResource = iconResource;
    }

    @DrawableRes
    public final int getIconResource() {
        return mIconResource;
    }

    // Unknown product identifiers resolve to INVALID.
    private static Map<String, InventoryItemDisplayData> sByProductIdentifier;
    static {
        Map<String, InventoryItemDisplayData> weightCoefficientMap = new HashMap<>();
        // Enum constants are constructed before this static block runs, so values() is complete
        // here; if two constants shared a key, the later one would win.
        for (InventoryItemDisplayData type : InventoryItemDisplayData.values()) {
            weightCoefficientMap.put(type.mProductIdentifier, type);
        }
        sByProductIdentifier = Collections.unmodifiableMap(weightCoefficientMap);
    }

    public static InventoryItemDisplayData fromKey(String productIdentifier) {
        InventoryItemDisplayData toReturn = sByProductIdentifier.get(productIdentifier);
        // Callers never receive null from this method.
        return (toReturn == null) ? INVALID : toReturn;
    }
}
