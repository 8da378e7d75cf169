/*
 * Creates W3SoloSeriesDialogPresenter instances that take the dialog type from the caller and the
 * taxonomy helper, config and state manager from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory {
    private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
    private final Provider<SoloSeriesStateManager> stateManagerProvider;

    @Inject
    public W3SoloSeriesDialogPresenterFactory(
            Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
            Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
            Provider<SoloSeriesStateManager> stateManagerProvider) {
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.stateManagerProvider = stateManagerProvider;
    }

    public final W3SoloSeriesDialogPresenter create(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType) {
        // Asks each provider for its object on every call, so each presenter gets whatever the
        // providers return at that moment rather than objects captured when the factory was built.
        return new W3SoloSeriesDialogPresenter(dialogType, taxonomyHelperProvider.get(), eosConfigProvider.get(), stateManagerProvider.get());
    }
}
