/*
 * Supplies FindMoreGamesXPromoCellPresenterFactory to Dagger. It holds providers for the XPromo
 * navigator, the XPromoManager and the taxonomy helper. Each get() wraps those same provider
 * objects in a new presenter factory, which resolves them later, once per create call.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.navigators.XPromoNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenterFactory_Factory
        implements Factory<FindMoreGamesXPromoCellPresenterFactory> {
    private final Provider<XPromoNavigator> xPromoNavigatorProvider;
    private final Provider<XPromoManager> xPromoManagerProvider;
    private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

    public FindMoreGamesXPromoCellPresenterFactory_Factory(
            Provider<XPromoNavigator> xPromoNavigatorProvider,
            Provider<XPromoManager> xPromoManagerProvider,
            Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
        // Assertions catch null providers only when enabled; otherwise the null is stored and
        // surfaces when the presenter factory first calls get() on it.
        assert xPromoNavigatorProvider != null;
        this.xPromoNavigatorProvider = xPromoNavigatorProvider;
        assert xPromoManagerProvider != null;
        this.xPromoManagerProvider = xPromoManagerProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public final FindMoreGamesXPromoCellPresenterFactory get() {
        // No provider is resolved here; the returned factory keeps the provider objects
        // themselves.
        return new FindMoreGamesXPromoCellPresenterFactory(
                xPromoNavigatorProvider,
                xPromoManagerProvider,
                taxonomyHelperProvider);
    }

    /**
     * Static shorthand that forwards the three providers to the constructor unchanged.
     */
    public static Factory<FindMoreGamesXPromoCellPresenterFactory> create(
            Provider<XPromoNavigator> xPromoNavigatorProvider,
            Provider<XPromoManager> xPromoManagerProvider,
            Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
        return new FindMoreGamesXPromoCellPresenterFactory_Factory(xPromoNavigatorProvider,
                xPromoManagerProvider, taxonomyHelperProvider);
    }
}
