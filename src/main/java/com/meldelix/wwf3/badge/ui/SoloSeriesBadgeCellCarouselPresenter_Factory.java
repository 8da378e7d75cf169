/*
 * Builds a SoloSeriesBadgeCellCarouselPresenter for Dagger from seven providers, one for each
 * constructor parameter. Each get call pulls a value from every provider and constructs a new
 * presenter, so one call's presenter is never handed out by a later call. The static create method
 * only wraps the constructor. Nothing is resolved from the providers until get runs.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesBadgeCellCarouselPresenter_Factory
    implements Factory<SoloSeriesBadgeCellCarouselPresenter> {
  private final Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<ServerTimeProvider> timeProviderProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  /**
   * Only stores the providers; none of them is asked for a value here.
   */
  public SoloSeriesBadgeCellCarouselPresenter_Factory(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public SoloSeriesBadgeCellCarouselPresenter get() {
    // Arguments are passed by position, so the provider order must match the presenter
    // constructor's parameter order; the time provider fills the ServerTimeProvider slot.
    return new SoloSeriesBadgeCellCarouselPresenter(
        taxonomyHelperProvider.get(),
        navigatorProvider.get(),
        stateManagerProvider.get(),
        eosConfigProvider.get(),
        timeProviderProvider.get(),
        imageLoaderProvider.get(),
        shouldShowAdsProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the Factory interface type instead of the
   * concrete class.
   */
  public static Factory<SoloSeriesBadgeCellCarouselPresenter> create(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<ServerTimeProvider> timeProviderProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    return new SoloSeriesBadgeCellCarouselPresenter_Factory(
        taxonomyHelperProvider,
        navigatorProvider,
        stateManagerProvider,
        eosConfigProvider,
        timeProviderProvider,
        imageLoaderProvider,
        shouldShowAdsProvider);
  }
}
