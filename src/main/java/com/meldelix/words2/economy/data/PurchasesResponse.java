/*
 * Abstract value type pairing a billing response code with an optional purchase list; builder()
 * returns the PurchasesResponseBuilder that creates instances.
 */
package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;
import com.meldelix.wwf2.free.PurchasesResponseBuilder;

import java.util.List;

import javax.annotation.Nullable;

public abstract class PurchasesResponse {
    public static PurchasesResponse$Builder builder() {
        return new PurchasesResponseBuilder();
    }

    public abstract int billingResponse();

    @Nullable
    public abstract List<Purchase> purchases();
}
