/*
 * Dagger factory that supplies W3SoloSeriesBannerCellPresenterFactory instances. It holds the two
 * dependency providers and passes them on unchanged.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesBannerCellPresenterFactory_Factory
    implements Factory<W3SoloSeriesBannerCellPresenterFactory> {
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloSeriesBannerCellPresenterFactory_Factory(
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is not
    // caught here.
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public final W3SoloSeriesBannerCellPresenterFactory get() {
    // Builds a new presenter factory on each get(), passing the providers themselves rather than
    // values resolved from them.
    return new W3SoloSeriesBannerCellPresenterFactory(
        taxonomyHelperProvider, stateManagerProvider);
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<W3SoloSeriesBannerCellPresenterFactory> create(
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesBannerCellPresenterFactory_Factory(
        taxonomyHelperProvider, stateManagerProvider);
  }
}
