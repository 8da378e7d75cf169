/*
 * Value that groups the bonus tag texts by language, with one TagsLocaleData for each language
 * code.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBonusTagsDataLanguageBase;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage extends StoreBonusTagsDataLanguageBase {

  /**
   * The base constructor receives the arguments in the order en, ar, da, es, it, pt, pl, so
   * callers must pass the locales in exactly that order.
   */
  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData en,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData ar,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData da,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData es,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData it,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData pt,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData pl) {
    super(en, ar, da, es, it, pt, pl);
  }

}
