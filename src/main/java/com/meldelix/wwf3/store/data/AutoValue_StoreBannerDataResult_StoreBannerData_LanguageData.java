/*
 * Final concrete type for a banner's language data; its single locale string goes unchanged to the
 * superclass constructor.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends $AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData {

  AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(
      String locale) {
    super(locale);
  }
}
