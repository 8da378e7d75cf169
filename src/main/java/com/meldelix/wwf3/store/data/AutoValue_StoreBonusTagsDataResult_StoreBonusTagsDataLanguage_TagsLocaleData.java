/*
 * Final concrete type for one tag locale entry; its constructor forwards the strings de and en, in
 * that order, to the superclass.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData;

final class AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData extends $AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData {

  AutoValue_StoreBonusTagsDataResult_StoreBonusTagsDataLanguage_TagsLocaleData(
      String de,
      String en) {
    super(de, en);
  }
}
