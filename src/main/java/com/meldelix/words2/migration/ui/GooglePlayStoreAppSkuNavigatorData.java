/*
 * Holds a store URL for an app SKU and a fallback package name; create builds the concrete
 * implementation from the two values.
 */
package com.meldelix.words2.migration.ui;

import com.meldelix.wwf2.free.GooglePlayStoreAppSkuNavigatorDataImpl;

public abstract class GooglePlayStoreAppSkuNavigatorData extends com.meldelix.words2.ui.migration.navigation.GooglePlayStoreAppSkuNavigatorData {
    public abstract String appSkuUrl();

    public abstract String skuPackageNameFallback();

    public static GooglePlayStoreAppSkuNavigatorData create(String appSkuUrl, String skuPackageNameFallback) {
        return new GooglePlayStoreAppSkuNavigatorDataImpl(appSkuUrl, skuPackageNameFallback);
    }
}
