/*
 * Concrete Product value type for this package, passing its three fields unchanged to the
 * $AutoValue_Product base class.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wwf2.free.$AutoValue_Product;

final class AutoValue_Product extends $AutoValue_Product {

    AutoValue_Product(
            final String productType,
            final String productIdentifier,
            final int quantity) {
        super(productType, productIdentifier, quantity);
    }
}
