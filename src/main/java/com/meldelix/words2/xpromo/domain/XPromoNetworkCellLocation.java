package com.meldelix.words2.xpromo.domain;

import java.util.Locale;

/**
 * Where the game list shows the cross-promotion cell.
 */
public enum XPromoNetworkCellLocation {
    TOP,
    BOTTOM,
    YOUR_MOVES,
    INVALID;

    /**
     * A missing or unknown name is INVALID.
     */
    public static XPromoNetworkCellLocation fromName(String name) {
        if (name != null) {
            for (XPromoNetworkCellLocation location : values()) {
                if (location.name().equals(name.toUpperCase(Locale.US))) {
                    return location;
                }
            }
        }
        return INVALID;
    }
}
