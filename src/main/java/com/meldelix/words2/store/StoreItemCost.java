package com.meldelix.words2.store;

import com.meldelix.words2.economy.CurrencyType;

/**
 * What a store item costs: an amount in one currency, shown as the bare amount.
 */
public class StoreItemCost {
    public final CurrencyType currency;
    public final long amount;

    public StoreItemCost(CurrencyType currency, long amount) {
        this.currency = currency;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return String.valueOf(amount);
    }
}
