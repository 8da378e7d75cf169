/*
 * Value holding the feature carousel's title, description, icon URL and button text, passed to
 * ConfigFeatureCarouselBase in that order.
 */
package com.meldelix.words2.store.domain;

import com.meldelix.wwf2.free.ConfigFeatureCarouselBase;

final class AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel extends ConfigFeatureCarouselBase {

  AutoValue_OffersConfigData_PackageData_PackageConfig_LocalizedPackageDataEN_ConfigFeatureCarousel(
      String title,
      String description,
      String iconUrl,
      String buttonText) {
    super(title, description, iconUrl, buttonText);
  }

}
