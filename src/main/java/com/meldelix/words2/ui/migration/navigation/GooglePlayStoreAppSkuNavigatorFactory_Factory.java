/*
 * Dagger provider for the stateless GooglePlayStoreAppSkuNavigatorFactory, held as a single enum
 * constant. get builds a new factory on every call, while create always returns that one shared
 * provider.
 */
package com.meldelix.words2.ui.migration.navigation;

import dagger.internal.Factory;

public enum GooglePlayStoreAppSkuNavigatorFactory_Factory implements Factory<GooglePlayStoreAppSkuNavigatorFactory> {
    INSTANCE;

    @Override
    public final GooglePlayStoreAppSkuNavigatorFactory get() {
        return new GooglePlayStoreAppSkuNavigatorFactory();
    }

    public static Factory<GooglePlayStoreAppSkuNavigatorFactory> create() {
        return INSTANCE;
    }
}
