/*
 * Sets the billing response code and the purchase list, each setter returning the builder for
 * chaining; build then produces the PurchasesResponse.
 */
package com.meldelix.words2.economy.data;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Builder of PurchasesResponse.
 */
public abstract class PurchasesResponse$Builder {
    public abstract PurchasesResponse$Builder billingResponse(int billingResponse);

    public abstract PurchasesResponse$Builder purchases(List<Purchase> purchases);

    public abstract PurchasesResponse build();
}
