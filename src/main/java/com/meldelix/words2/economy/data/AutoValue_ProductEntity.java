/*
 * Final, package-private subclass that forwards its three values to ProductEntityBase unchanged.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.ProductEntityBase;

final class AutoValue_ProductEntity extends ProductEntityBase {

  AutoValue_ProductEntity(
      String productIdentifier,
      String transactionIdentifier,
      int quantity) {
    super(productIdentifier, transactionIdentifier, quantity);
  }

}
