/*
 * Concrete PackagesGrant$PackageProduct that the Gson adapter builds; it only forwards all five
 * values to PackageProductModel's constructor.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.wwf2.free.PackageProductModel;

final class AutoValue_PackagesGrant_PackageProduct extends PackageProductModel {

  AutoValue_PackagesGrant_PackageProduct(
      int quantity,
      String productName,
      String productIdentifier,
      String productType,
      String updatedAt) {
    super(quantity, productName, productIdentifier, productType, updatedAt);
  }

}
