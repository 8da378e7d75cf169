/*
 * Pairs each currency with a drawable resource id and a string identifier, exposed as public final
 * fields; IAP uses 0 as its resource id.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words3.R;

public enum CurrencyType {
    COIN(R.drawable.icon_coin_large, "coin"),
    IAP(0, "unit"),
    ;

    public final int mIconResource;
    public final String mIdentifier;

    CurrencyType(int iconResource, String identifier) {
        mIconResource = iconResource;
        mIdentifier = identifier;
    }
}
