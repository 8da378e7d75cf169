/*
 * Value holding the list of store banners, which the package-private constructor passes straight
 * to StoreBannerDataResultBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerDataResultBase;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends StoreBannerDataResultBase {

  AutoValue_StoreBannerDataResult(
      List<StoreBannerDataResult.StoreBannerData> configurationData) {
    super(configurationData);
  }

}
