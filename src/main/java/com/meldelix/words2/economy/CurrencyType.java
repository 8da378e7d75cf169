/*
 * Lists two currency kinds, each pairing a drawable resource id for its icon with a string
 * identifier. IAP uses 0, an id that Android never assigns to a resource.
 */
package com.meldelix.words2.economy;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.R;

public enum CurrencyType {
    COIN(R.drawable.icon_coin_large, "coin"),
    IAP(0, "unit");

    public final int mIconResource;
    public final String mIdentifier;

    CurrencyType(@DrawableRes int iconRes, String identifier) {
        this.mIconResource = iconRes;
        this.mIdentifier = identifier;
    }
}
