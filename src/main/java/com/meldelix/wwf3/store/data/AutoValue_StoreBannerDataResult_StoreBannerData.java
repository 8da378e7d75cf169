/*
 * Final concrete type for one banner entry; its constructor forwards all seven values to the
 * superclass constructor in declared order.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBannerDataResult_StoreBannerData;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends $AutoValue_StoreBannerDataResult_StoreBannerData {

  /**
   * The constructor is package-private, so only classes in this package can create an entry.
   */
  AutoValue_StoreBannerDataResult_StoreBannerData(
      int id,
      String title_key,
      String subtitle_key,
      String type,
      String backgroundUri,
      boolean activeFlag,
      StoreBannerDataResult.StoreBannerData.LanguageData language) {
    super(id, title_key, subtitle_key, type, backgroundUri, activeFlag, language);
  }
}
