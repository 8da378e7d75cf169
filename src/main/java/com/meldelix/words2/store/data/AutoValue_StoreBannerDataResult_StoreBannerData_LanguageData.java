/*
 * Value holding one localized banner title, which is forwarded unchanged to
 * StoreBannerLanguageDataBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerLanguageDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends StoreBannerLanguageDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
      String title) {
    super(title);
  }

}
