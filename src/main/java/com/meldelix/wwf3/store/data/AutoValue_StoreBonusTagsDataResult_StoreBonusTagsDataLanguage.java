/*
 * Final concrete type grouping seven tag entries, each a TagsLocaleData; the constructor forwards
 * them to the superclass in parameter order.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage extends $AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage {

  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage(
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData bonusTags,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData buySubscription,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData gemsDescription,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData gemsTitle,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData hotTags,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData moreTags,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage.TagsLocaleData vipRich) {
    // All seven parameters share one type, so a swapped pair still type-checks; callers and this
    // call must keep the same order, bonusTags first and vipRich last.
    super(bonusTags, buySubscription, gemsDescription, gemsTitle, hotTags, moreTags, vipRich);
  }
}
