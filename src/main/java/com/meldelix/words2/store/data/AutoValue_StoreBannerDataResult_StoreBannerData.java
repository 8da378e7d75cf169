/*
 * Value for one store banner; the constructor forwards the id, the texts, image URL, link, enabled
 * flag and language data to StoreBannerDataBase in declared order.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBannerDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends StoreBannerDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData(
      int id,
      String title,
      String subtitle,
      String imageUrl,
      String link,
      boolean enabled,
      StoreBannerDataResult.StoreBannerData.LanguageData languageData) {
    super(id, title, subtitle, imageUrl, link, enabled, languageData);
  }

}
