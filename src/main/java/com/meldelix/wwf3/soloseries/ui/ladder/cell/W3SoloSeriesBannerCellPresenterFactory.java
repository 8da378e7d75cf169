/*
 * Creates banner cell presenters for given view models. It pairs each presenter with a taxonomy
 * helper and a state manager taken from injected providers.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory {
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  @Inject
  public W3SoloSeriesBannerCellPresenterFactory(
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Calls both providers on every create, so whether presenters share helper and state manager
   * instances depends on how those providers are scoped.
   */
  public final W3SoloSeriesBannerCellPresenter create(W3SoloSeriesBannerCellViewModel viewModel) {
    return new W3SoloSeriesBannerCellPresenter(
        viewModel,
        taxonomyHelperProvider.get(),
        stateManagerProvider.get());
  }
}
