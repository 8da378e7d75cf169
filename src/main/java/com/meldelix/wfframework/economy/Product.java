/*
 * Minimal value for a granted product: identifier, type and quantity; create builds instances
 * through ProductImpl.
 */
package com.meldelix.wfframework.economy;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.ProductImpl;

@AutoValue
public abstract class Product {

    public abstract String productIdentifier();
    public abstract String productType();
    public abstract int quantity();
    public static Product create(String productIdentifier, String productType, int quantity) {
        return new ProductImpl(productIdentifier, productType, quantity);
    }
}
