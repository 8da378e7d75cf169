/*
 * Final concrete banner result type; its constructor passes the list of banner entries straight to
 * the superclass.
 */
package com.meldelix.wwf3.store.data;

import com.meldelix.wwf2.free.$AutoValue_StoreBannerDataResult;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends $AutoValue_StoreBannerDataResult {

  AutoValue_StoreBannerDataResult(
      List<StoreBannerDataResult.StoreBannerData> storeBannerDataList) {
    super(storeBannerDataList);
  }
}
