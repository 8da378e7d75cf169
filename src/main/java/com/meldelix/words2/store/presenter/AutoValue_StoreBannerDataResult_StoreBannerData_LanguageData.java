/*
 * Concrete language data type; it passes its image name to the base class constructor.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerLanguageDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends StoreBannerLanguageDataBase {
    AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(String imageName) {
        super(imageName);
    }
}
