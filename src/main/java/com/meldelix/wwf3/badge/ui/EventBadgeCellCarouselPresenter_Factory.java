/*
 * Builds EventBadgeCellCarouselPresenter instances for Dagger from seven providers, one per
 * constructor parameter. Each get() call asks every provider for a value and constructs a new
 * presenter, so nothing is cached here; any scoping comes from the providers themselves. create is
 * a static shortcut for the constructor and keeps the same parameter order.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBadgeCellCarouselPresenter_Factory implements Factory<EventBadgeCellCarouselPresenter> {
  /**
   * Providers are stored as given and only queried inside get(), not at construction.
   */
  private final Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventChallengeWebViewNavigator> navigatorProvider;

  private final Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  /**
   * Supplies the boolean for the presenter's should_show_ads parameter; its get() result is
   * unboxed, so a provider yielding null throws NullPointerException.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  public EventBadgeCellCarouselPresenter_Factory(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigator> navigatorProvider,
      Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.scoreChallengeManagerProvider = scoreChallengeManagerProvider;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public EventBadgeCellCarouselPresenter get() {
    // Arguments go in the presenter constructor's order. Because the presenter reads the active
    // challenge in its constructor, each new instance reflects the challenge state at the moment
    // of this call.
    return new EventBadgeCellCarouselPresenter(
        taxonomyHelperProvider.get(), 
        navigatorProvider.get(), 
        scoreChallengeManagerProvider.get(), 
        eventChallengeConfigProvider.get(), 
        serverTimeProvider.get(), 
        imageLoaderProvider.get(), 
        shouldShowAdsProvider.get());
  }

  public static Factory<EventBadgeCellCarouselPresenter> create(
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventChallengeWebViewNavigator> navigatorProvider,
      Provider<ScoreEventChallengeManager> scoreChallengeManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ImageLoaderManager> imageLoaderProvider,
      Provider<Boolean> shouldShowAdsProvider) {
    // Does no checks; the providers are passed straight to the constructor.
    return new EventBadgeCellCarouselPresenter_Factory(
        taxonomyHelperProvider, 
        navigatorProvider, 
        scoreChallengeManagerProvider, 
        eventChallengeConfigProvider, 
        serverTimeProvider, 
        imageLoaderProvider, 
        shouldShowAdsProvider);
  }
}
