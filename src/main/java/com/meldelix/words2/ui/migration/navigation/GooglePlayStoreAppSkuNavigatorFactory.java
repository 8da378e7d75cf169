/*
 * Injectable factory that builds a GooglePlayStoreAppSkuNavigator bound to a given activity. It
 * holds no state, so each create call returns a new navigator.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class GooglePlayStoreAppSkuNavigatorFactory {
    @Inject
    public GooglePlayStoreAppSkuNavigatorFactory() {
    }

    public final GooglePlayStoreAppSkuNavigator create(Words2UXBaseActivity words2UXBaseActivity) {
        return new GooglePlayStoreAppSkuNavigator(words2UXBaseActivity);
    }
}
