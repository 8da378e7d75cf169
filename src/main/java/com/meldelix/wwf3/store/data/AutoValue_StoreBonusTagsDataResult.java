/*
 * Final concrete type for bonus tag data; its constructor passes four strings and one tags object
 * to the superclass in the order received.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBonusTagsDataResult;

final class AutoValue_StoreBonusTagsDataResult extends $AutoValue_StoreBonusTagsDataResult {

  AutoValue_StoreBonusTagsDataResult(
      String advancedPageName,
      String basicPageName,
      String loungePostfix,
      String sortingResultId,
      StoreBonusTagsDataResult.StoreBonusTagsDataLanguage tags) {
    super(advancedPageName, basicPageName, loungePostfix, sortingResultId, tags);
  }
}
