/*
 * Dagger Factory that builds W3SoloSeriesDialogPresenterFactory from the three providers it holds.
 * The static create method is the entry point that wraps the providers in such a factory.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory_Factory implements Factory<W3SoloSeriesDialogPresenterFactory> {
    private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    public W3SoloSeriesDialogPresenterFactory_Factory(
            Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
            Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
            Provider<SoloSeriesStateManager> stateManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored without any check.
        assert taxonomyHelperProvider != null;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        assert eosConfigProvider != null;
        this.eosConfigProvider = eosConfigProvider;
        assert stateManagerProvider != null;
        this.stateManagerProvider = stateManagerProvider;
    }

    @Override
    public final W3SoloSeriesDialogPresenterFactory get() {
        // Builds a new factory on each call and passes the providers themselves, not their values,
        // so the helper objects are fetched only when create is called on the result.
        return new W3SoloSeriesDialogPresenterFactory(taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }

    public static Factory<W3SoloSeriesDialogPresenterFactory> create(
            Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
            Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
            Provider<SoloSeriesStateManager> stateManagerProvider) {
        return new W3SoloSeriesDialogPresenterFactory_Factory(
                taxonomyHelperProvider, eosConfigProvider, stateManagerProvider);
    }
}
