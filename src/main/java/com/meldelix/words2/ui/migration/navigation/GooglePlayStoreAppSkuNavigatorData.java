/*
 * Abstract value type that holds a Play Store link for a SKU and a package-name fallback, both
 * nullable. create builds it through the Impl class in the free-app package.
 */
package com.meldelix.words2.ui.migration.navigation;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.GooglePlayStoreAppSkuNavigatorDataImpl;

public abstract class GooglePlayStoreAppSkuNavigatorData {

    @Nullable
    public abstract String appSkuUrl();

    @Nullable
    public abstract String skuPackageNameFallback();

    public static GooglePlayStoreAppSkuNavigatorData create(String appSkuUrl,
                                                            String skuPackageNameFallback) {
        return new GooglePlayStoreAppSkuNavigatorDataImpl(appSkuUrl,
                skuPackageNameFallback);
    }

}
