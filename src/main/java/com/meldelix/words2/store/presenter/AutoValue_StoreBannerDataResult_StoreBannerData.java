/*
 * Concrete banner entry type; it forwards priority, product identifier, store tab, subtab, no-ads
 * flag and language data to the base class constructor in that order.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.StoreBannerDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData extends StoreBannerDataBase {
    AutoValue_StoreBannerDataResult_StoreBannerData(int priority, String productIdentifier, String storeTab, String storeSubTab, boolean showToNoAds, StoreBannerDataResult$StoreBannerData$LanguageData languageData) {
        super(priority, productIdentifier, storeTab, storeSubTab, showToNoAds, languageData);
    }
}
