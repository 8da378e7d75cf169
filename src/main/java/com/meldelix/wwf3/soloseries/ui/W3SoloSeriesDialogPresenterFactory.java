/*
 * Creates W3SoloSeriesDialogPresenter instances, taking the dialog type per call and the other
 * dependencies from injected providers. Each provider is asked again on every create call, so
 * whether presenters share helper instances depends on how those providers are scoped.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesDialogPresenterFactory {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  @Inject
  public W3SoloSeriesDialogPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Calls the three providers in argument order and passes their results, with dialogType, to a
   * new presenter each time.
   */
  public final W3SoloSeriesDialogPresenter create(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType) {
    return new W3SoloSeriesDialogPresenter(dialogType, taxonomyHelperProvider.get(), eosConfigProvider.get(), stateManagerProvider.get());

  }
}
