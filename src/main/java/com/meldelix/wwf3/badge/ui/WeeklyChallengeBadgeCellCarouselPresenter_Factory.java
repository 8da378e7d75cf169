/*
 * Dagger factory for the carousel presenter. It keeps one Provider per constructor parameter and
 * builds a new presenter on every get(), reading each provider at that moment. create only wraps
 * the providers, so nothing is resolved until get is called.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeBadgeCellCarouselPresenter_Factory
    implements Factory<WeeklyChallengeBadgeCellCarouselPresenter> {
  private final Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<WeeklyChallengeDialogNavigator> navigatorProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<WeeklyChallengeEOSConfig> eosConfigProvider;

  private final Provider<Boolean> shouldShowAdsProvider;

  public WeeklyChallengeBadgeCellCarouselPresenter_Factory(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.activityProvider = activityProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  /**
   * No caching here: each call constructs a fresh presenter, and whether its dependencies are
   * shared depends on how their own providers are scoped.
   */
  @Override
  public WeeklyChallengeBadgeCellCarouselPresenter get() {
    // Arguments follow the constructor order: helper, manager, server time, navigator, image
    // loader, activity, config, ads flag. All eight types differ, so a swap fails to compile.
    return new WeeklyChallengeBadgeCellCarouselPresenter(
        taxonomyHelperProvider.get(),
        weeklyChallengeManagerProvider.get(),
        serverTimeProviderProvider.get(),
        navigatorProvider.get(),
        imageLoaderManagerProvider.get(),
        activityProvider.get(),
        eosConfigProvider.get(),
        shouldShowAdsProvider.get());
  }

  /**
   * Static entry point; equivalent to the public constructor.
   */
  public static Factory<WeeklyChallengeBadgeCellCarouselPresenter> create(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<WeeklyChallengeDialogNavigator> navigatorProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<WeeklyChallengeEOSConfig> eosConfigProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    return new WeeklyChallengeBadgeCellCarouselPresenter_Factory(
        taxonomyHelperProvider,
        weeklyChallengeManagerProvider,
        serverTimeProviderProvider,
        navigatorProvider,
        imageLoaderManagerProvider,
        activityProvider,
        eosConfigProvider,
        shouldShowAdsProvider);
  }
}
