package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

/**
 * Claimable Item is an object that contains coins or gifts and is designed to be claimed by a user.
 */
public abstract class ClaimableItem {

    /**
     * Builders start with this as sender and recipient until real ids are given.
     */
    public static final long UNDEFINED_USER_ID = -1;
    private static final Map<String, Long> EMPTY_COIN_PRODUCTS = Collections.emptyMap();


    public abstract long id();

    public abstract long recipientId();

    public abstract long senderId();

    public abstract Map<String, Long> coinProducts();

    @Nullable
    public abstract ClaimableItem$ClaimType claimType();

    public abstract String packageIdentifier();


    /**
     * Presets sender, recipient and an empty coin-product map. id, claimType and packageIdentifier
     * get no preset here.
     */
    public static ClaimableItem$Builder builder() {
        return new AutoValue_ClaimableItem$Builder()
                .senderId(UNDEFINED_USER_ID)
                .recipientId(UNDEFINED_USER_ID)
                .coinProducts(EMPTY_COIN_PRODUCTS);
    }
}
