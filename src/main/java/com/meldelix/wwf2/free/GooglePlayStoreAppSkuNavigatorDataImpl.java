/*
 * Holds an app SKU URL and a fallback package name for the Play Store navigator, with equality,
 * hash and text form taken from both strings.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.migration.ui.*;
import com.meldelix.words2.migration.ui.GooglePlayStoreAppSkuNavigatorData;

/**
 * Value implementation of GooglePlayStoreAppSkuNavigatorData: holds the properties given at construction.
 */
public final class GooglePlayStoreAppSkuNavigatorDataImpl extends GooglePlayStoreAppSkuNavigatorData {
    private final String appSkuUrl;
    private final String skuPackageNameFallback;

    public GooglePlayStoreAppSkuNavigatorDataImpl(String appSkuUrl, String skuPackageNameFallback) {
        this.appSkuUrl = appSkuUrl;
        this.skuPackageNameFallback = skuPackageNameFallback;
    }

    @Override
    public String appSkuUrl() {
        return appSkuUrl;
    }

    @Override
    public String skuPackageNameFallback() {
        return skuPackageNameFallback;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Any GooglePlayStoreAppSkuNavigatorData can match, since the other side is read through
        // its accessors. Objects.equals treats two nulls as equal.
        if (!(o instanceof GooglePlayStoreAppSkuNavigatorData)) return false;
        GooglePlayStoreAppSkuNavigatorData that = (GooglePlayStoreAppSkuNavigatorData) o;
        return java.util.Objects.equals(appSkuUrl, that.appSkuUrl())
                && java.util.Objects.equals(skuPackageNameFallback, that.skuPackageNameFallback());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Multiplication binds tighter than XOR, so each step is (h * 1000003) ^ hash. With both
        // strings null, Objects.hashCode gives 0 and h ends as 1000003 squared, wrapped to 32
        // bits.
        h = h * 1000003 ^ java.util.Objects.hashCode(appSkuUrl);
        h = h * 1000003 ^ java.util.Objects.hashCode(skuPackageNameFallback);
        return h;
    }

    @Override
    public String toString() {
        return "GooglePlayStoreAppSkuNavigatorData{"
                + "appSkuUrl=" + appSkuUrl + ", "
                + "skuPackageNameFallback=" + skuPackageNameFallback
                + "}";
    }
}
