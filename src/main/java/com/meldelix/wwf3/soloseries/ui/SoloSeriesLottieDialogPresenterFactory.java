/*
 * Creates SoloSeriesLottieDialogPresenter objects for a dialog type and event controller chosen at
 * runtime. Six dependencies are held as providers and resolved only inside create(), so each
 * presenter gets whatever instances the providers return at that time.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SoloSeriesLottieDialogPresenterFactory {
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  /**
   * Kept as a Provider because SoloSeriesUIStateManager itself takes this factory. Resolving it
   * only in create() lets the manager be built before any presenter is requested.
   */
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Stores the providers without resolving them, so constructing this factory triggers none of the
   * dependencies.
   */
  @Inject
  public SoloSeriesLottieDialogPresenterFactory(Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<SoloSeriesRequestProvider> requestProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Passes dialogType and eventController first, then the six resolved dependencies in field
   * order. Each call returns a new presenter and resolves every provider again.
   */
  public SoloSeriesLottieDialogPresenter create(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType, W3SoloSeriesEventController eventController) {
    return new SoloSeriesLottieDialogPresenter(dialogType, eventController, taxonomyHelperProvider.get(), requestProviderProvider.get(), serverTimeProviderProvider.get(), imageLoaderManagerProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get());
  }
}
