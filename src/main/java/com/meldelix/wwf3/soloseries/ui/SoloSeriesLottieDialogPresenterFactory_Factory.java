/*
 * Lets the dependency graph produce SoloSeriesLottieDialogPresenterFactory instances. It keeps the
 * six providers it was created with. On each get() it passes those providers themselves, not their
 * values, into a new SoloSeriesLottieDialogPresenterFactory, so no dependency is resolved until
 * that factory's create() runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SoloSeriesLottieDialogPresenterFactory_Factory implements Factory<SoloSeriesLottieDialogPresenterFactory> {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Unlike SoloSeriesUIStateManager_Factory, this constructor has no null assertions. A null
   * provider is stored and fails only when the presenter factory's create() calls it.
   */
  public SoloSeriesLottieDialogPresenterFactory_Factory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesRequestProvider> requestProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Returns a new factory on each call. Because only providers are handed over, this works even
   * while SoloSeriesUIStateManager, which needs this result, is still being constructed.
   */
  @Override
  public SoloSeriesLottieDialogPresenterFactory get() {
    return new SoloSeriesLottieDialogPresenterFactory(taxonomyHelperProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderManagerProvider, uiStateManagerProvider, stateManagerProvider);
  }

  /**
   * Static entry point equivalent to the constructor. Arguments must arrive in the order the
   * presenter factory's constructor takes them.
   */
  public static Factory<SoloSeriesLottieDialogPresenterFactory> create(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesRequestProvider> requestProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new SoloSeriesLottieDialogPresenterFactory_Factory(taxonomyHelperProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderManagerProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
