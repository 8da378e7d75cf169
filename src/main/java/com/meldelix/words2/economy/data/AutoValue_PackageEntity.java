/*
 * Final, package-private subclass that passes every constructor argument, in the same order, to
 * PackageEntityBase and adds no state or behaviour of its own.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackageEntityBase;

import java.util.List;

final class AutoValue_PackageEntity extends PackageEntityBase {

  AutoValue_PackageEntity(
      long packageDbId,
      boolean shouldUpdateGooglePlay,
      String packageIdentifier,
      String packageName,
      List<ProductEntity> productEntities,
      String iosIdentifier,
      String packageImage,
      String currencyCode,
      int defaultCost,
      String mtxIdentifier,
      String type) {
    // The argument order must match the base constructor exactly.
    super(packageDbId, shouldUpdateGooglePlay, packageIdentifier, packageName, productEntities, iosIdentifier, packageImage, currencyCode, defaultCost, mtxIdentifier, type);
  }

}
