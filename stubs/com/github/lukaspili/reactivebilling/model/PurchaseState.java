// Stand-in for the ReactiveBilling library (no registry serves it): the state of a purchase, with the billing service's number for it.
package com.github.lukaspili.reactivebilling.model;

public enum PurchaseState {
    PURCHASED(0), CANCELED(1), REFUNDED(2);

    private final int value;

    PurchaseState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
