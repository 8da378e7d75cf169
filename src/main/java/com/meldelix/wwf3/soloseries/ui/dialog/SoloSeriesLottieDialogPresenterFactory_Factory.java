/*
 * Supplies, through the dagger Factory interface, a SoloSeriesLottieDialogPresenterFactory made
 * from nine providers, one for each injected dependency of the presenter. The constructor stores
 * them, get hands them to a new presenter factory, and create is a static shortcut to the
 * constructor. Argument order matters throughout, because every call passes the providers
 * positionally in the same order.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each call to get yields a separate presenter factory sharing the same providers.
 */
public final class SoloSeriesLottieDialogPresenterFactory_Factory implements Factory<SoloSeriesLottieDialogPresenterFactory> {
  /**
   * Kept as Provider objects rather than resolved values and passed on unchanged to each new
   * presenter factory.
   */
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;

  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public SoloSeriesLottieDialogPresenterFactory_Factory(
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<SoloSeriesRequestProvider> requestProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert soloSeriesRepositoryProvider != null;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    assert requestProviderProvider != null;
    this.requestProviderProvider = requestProviderProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert flowFinishedUseCaseProvider != null;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Passes the Provider objects themselves, not values obtained from them, in the order of the
   * presenter factory's constructor.
   */
  @Override
  public SoloSeriesLottieDialogPresenterFactory get() {
    return new SoloSeriesLottieDialogPresenterFactory(taxonomyHelperProvider, soloSeriesManagerProvider, soloSeriesRepositoryProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderManagerProvider, flowFinishedUseCaseProvider, uiStateManagerProvider, stateManagerProvider);
  }

  /**
   * Returns the same object the constructor would build, typed as the dagger Factory interface;
   * callers must keep the argument order used here.
   */
  public static Factory<SoloSeriesLottieDialogPresenterFactory> create(
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider,
      Provider<SoloSeriesRequestProvider> requestProviderProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new SoloSeriesLottieDialogPresenterFactory_Factory(taxonomyHelperProvider, soloSeriesManagerProvider, soloSeriesRepositoryProvider, requestProviderProvider, serverTimeProviderProvider, imageLoaderManagerProvider, flowFinishedUseCaseProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
