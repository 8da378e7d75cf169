/*
 * Value holding a package's English localized config, the only locale this constructor accepts,
 * which it passes to PackageConfigBase.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.PackageConfigBase;

final class AutoValue_OffersConfigData_PackageData_PackageConfig extends PackageConfigBase {

  AutoValue_OffersConfigData_PackageData_PackageConfig(
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN en) {
    super(en);
  }

}
