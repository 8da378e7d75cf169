// Stand-in for the ReactiveBilling library (no registry serves it): the kinds of Play purchase.
package com.github.lukaspili.reactivebilling;

public enum PurchaseType {
    PRODUCT,
    SUBSCRIPTION
}
