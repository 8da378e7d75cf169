/*
 * Lets Dagger build FindMoreGamesXPromoCellPresenter with the milestone coming from a provider
 * rather than a caller, alongside providers for the navigator, XPromoManager and taxonomy helper.
 * Each get() resolves the four providers in constructor order and builds a presenter. It then
 * passes the presenter through the members injector, which returns the same instance. The static
 * create method forwards to the constructor.
 */
package com.meldelix.words2.ui.react.cells;

import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.navigators.XPromoNavigator;
import com.meldelix.words2.ui.react.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindMoreGamesXPromoCellPresenter_Factory
        implements Factory<FindMoreGamesXPromoCellPresenter> {
    private final MembersInjector<FindMoreGamesXPromoCellPresenter> presenterMembersInjector;
    private final Provider<XPromoNavigator> xPromoNavigatorProvider;
    private final Provider<XPromoManager> xPromoManagerProvider;
    private final Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider;
    /**
     * The presenter reads its title, caption and icon URL from this milestone, so what this
     * provider returns at get() time decides what the cell shows.
     */
    private final Provider<XPromoMilestone> milestoneProvider;

    public FindMoreGamesXPromoCellPresenter_Factory(
            MembersInjector<FindMoreGamesXPromoCellPresenter> presenterMembersInjector,
            Provider<XPromoNavigator> xPromoNavigatorProvider,
            Provider<XPromoManager> xPromoManagerProvider,
            Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
            Provider<XPromoMilestone> milestoneProvider) {
        // These checks run only with assertions enabled, so a null provider is otherwise caught
        // only when get() dereferences it.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert xPromoNavigatorProvider != null;
        this.xPromoNavigatorProvider = xPromoNavigatorProvider;
        assert xPromoManagerProvider != null;
        this.xPromoManagerProvider = xPromoManagerProvider;
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert milestoneProvider != null;
        this.milestoneProvider = milestoneProvider;
    }

    @Override
    public final FindMoreGamesXPromoCellPresenter get() {
        // The constructor sets the colors and calls setValues before member injection, so nothing
        // injected here is set yet while that code runs.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new FindMoreGamesXPromoCellPresenter(
                        xPromoNavigatorProvider.get(),
                        xPromoManagerProvider.get(),
                        taxonomyHelperProvider.get(),
                        milestoneProvider.get()));
    }

    public static Factory<FindMoreGamesXPromoCellPresenter> create(
            MembersInjector<FindMoreGamesXPromoCellPresenter> presenterMembersInjector,
            Provider<XPromoNavigator> xPromoNavigatorProvider,
            Provider<XPromoManager> xPromoManagerProvider,
            Provider<FindMoreGamesTaxonomyHelper> taxonomyHelperProvider,
            Provider<XPromoMilestone> milestoneProvider) {
        return new FindMoreGamesXPromoCellPresenter_Factory(presenterMembersInjector,
                xPromoNavigatorProvider, xPromoManagerProvider, taxonomyHelperProvider,
                milestoneProvider);
    }
}
