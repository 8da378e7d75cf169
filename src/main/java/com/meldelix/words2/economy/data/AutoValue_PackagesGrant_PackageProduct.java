/*
 * Final, package-private subclass that forwards the five product values, in order, to
 * PackageProductBase and adds nothing.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackageProductBase;

final class AutoValue_PackagesGrant_PackageProduct extends PackageProductBase {

  AutoValue_PackagesGrant_PackageProduct(
      int quantity,
      String productIdentifier,
      String transactionId,
      String name,
      String currency) {
    super(quantity, productIdentifier, transactionId, name, currency);
  }

}
