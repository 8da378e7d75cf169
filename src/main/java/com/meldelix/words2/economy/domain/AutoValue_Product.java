/*
 * Concrete Product subclass that passes type, identifier and quantity straight to BaseProduct.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf2.free.BaseProduct;

final class AutoValue_Product extends BaseProduct {

  AutoValue_Product(String productType,
      String productIdentifier,
      int quantity) {
    super(productType, productIdentifier, quantity);
  }
}
