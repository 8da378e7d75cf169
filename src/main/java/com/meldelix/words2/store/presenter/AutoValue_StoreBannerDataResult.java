/*
 * Concrete banner result type; it passes its list of banner entries straight to the base class
 * constructor.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataResultBase;

import java.util.List;

final class AutoValue_StoreBannerDataResult extends StoreBannerDataResultBase {
    AutoValue_StoreBannerDataResult(List<StoreBannerDataResult$StoreBannerData> storeBannerData) {
        super(storeBannerData);
    }
}
