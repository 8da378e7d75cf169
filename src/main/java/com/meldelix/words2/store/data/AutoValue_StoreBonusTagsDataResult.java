/*
 * Value for the store bonus tags payload; the constructor forwards the key, last-updated,
 * store-year and version strings and the per-language tags to StoreBonusTagsDataResultBase.
 */
package com.meldelix.words2.store.data;

import com.meldelix.wwf2.free.StoreBonusTagsDataResultBase;

final class AutoValue_StoreBonusTagsDataResult extends StoreBonusTagsDataResultBase {

  AutoValue_StoreBonusTagsDataResult(
      String key,
      String lastUpdated,
      String storeYear,
      String version,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage languages) {
    super(key, lastUpdated, storeYear, version, languages);
  }

}
