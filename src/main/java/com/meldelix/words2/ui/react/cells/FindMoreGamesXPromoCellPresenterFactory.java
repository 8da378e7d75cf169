/*
 * Builds FindMoreGamesXPromoCellPresenter instances for a given milestone. The navigator, the
 * XPromoManager and the taxonomy helper come from injected providers.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.navigators.XPromoNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenterFactory {
    private final Provider<XPromoNavigator> xPromoNavigatorProvider;
    private final Provider<XPromoManager> xPromoManagerProvider;
    private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;

    @Inject
    public FindMoreGamesXPromoCellPresenterFactory(
            Provider<XPromoNavigator> xPromoNavigatorProvider,
            Provider<XPromoManager> xPromoManagerProvider,
            Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider) {
        this.xPromoNavigatorProvider = xPromoNavigatorProvider;
        this.xPromoManagerProvider = xPromoManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    /**
     * Each call resolves all three providers and builds a new presenter. The milestone is the only
     * value the caller supplies, so two calls with the same milestone yield two separate
     * presenters.
     */
    public final FindMoreGamesXPromoCellPresenter create(XPromoMilestone milestone) {
        return new FindMoreGamesXPromoCellPresenter(
                xPromoNavigatorProvider.get(),
                xPromoManagerProvider.get(),
                taxonomyHelperProvider.get(),
                milestone);
    }
}
