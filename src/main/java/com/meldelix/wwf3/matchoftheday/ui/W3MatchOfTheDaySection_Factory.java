/*
 * Dagger Factory for W3MatchOfTheDaySection: it holds Providers for the section's five constructor
 * arguments and, on each get, resolves every one of them and builds a new section. The section's
 * constructor reads the EOS cell title and may rewrite and refresh the header presenter, so that
 * work repeats on every get, applied to whatever header instance the header Provider returns.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDaySection_Factory implements Factory<W3MatchOfTheDaySection> {
    /**
     * Five Providers, one per section dependency, fixed at construction.
     */
    private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
    private final Provider<W3MatchOfTheDayManager> motdManagerProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider;
    private final Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider;

    public W3MatchOfTheDaySection_Factory(Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider, Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider) {
        this.eosConfigProvider = eosConfigProvider;
        this.motdManagerProvider = motdManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
        this.headerPresenterProvider = headerPresenterProvider;
    }

    /**
     * The argument order must match the section constructor: EOS config, manager, taxonomy helper,
     * cell presenter factory, then header presenter.
     */
    public W3MatchOfTheDaySection get() {
        return new W3MatchOfTheDaySection(this.eosConfigProvider.get(), this.motdManagerProvider.get(), this.taxonomyHelperProvider.get(), this.cellPresenterFactoryProvider.get(), this.headerPresenterProvider.get());
    }

    /**
     * Static shortcut for the constructor, typed as the Factory interface.
     */
    public static Factory<W3MatchOfTheDaySection> create(Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider, Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider) {
        return new W3MatchOfTheDaySection_Factory(eosConfigProvider, motdManagerProvider, taxonomyHelperProvider, cellPresenterFactoryProvider, headerPresenterProvider);
    }
}
