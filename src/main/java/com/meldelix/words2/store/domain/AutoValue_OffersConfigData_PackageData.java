/*
 * Value for one offer package: identifier, a boxed Integer sort order, title, description and
 * package config, forwarded to PackageDataBase in that order.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.PackageDataBase;

final class AutoValue_OffersConfigData_PackageData extends PackageDataBase {

  AutoValue_OffersConfigData_PackageData(
      String packageIdentifier,
      Integer sortOrder,
      String title,
      String description,
      OffersConfigData.PackageData.PackageConfig packageConfig) {
    super(packageIdentifier, sortOrder, title, description, packageConfig);
  }

}
