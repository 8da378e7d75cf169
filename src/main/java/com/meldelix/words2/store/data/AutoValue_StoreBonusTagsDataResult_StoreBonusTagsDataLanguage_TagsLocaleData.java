/*
 * Value holding the free and best-value tag texts for one language, passed to TagsLocaleDataBase
 * in that order.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.TagsLocaleDataBase;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData extends TagsLocaleDataBase {

  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(
      String free,
      String bestValue) {
    super(free, bestValue);
  }

}
