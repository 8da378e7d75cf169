/*
 * Value pairing a package's English feature carousel config with its store config, forwarded to
 * LocalizedPackageDataENBase with the carousel first and the store second.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.LocalizedPackageDataENBase;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN extends LocalizedPackageDataENBase {

  AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN(
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigFeatureCarousel featureCarousel,
      OffersConfigData.PackageData.PackageConfig.LocalizedPackageDataEN.ConfigStore store) {
    super(featureCarousel, store);
  }

}
