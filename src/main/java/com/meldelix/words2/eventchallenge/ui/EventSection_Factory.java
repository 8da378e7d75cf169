/*
 * Dependency-injection factory that creates an EventSection from five providers. Each get call
 * asks every provider for a value and passes them to the EventSection constructor, so a new
 * section is built, and its header title chosen, on each request.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.ui.main.gamelist.celldata.EventViewPresenter;

public final class EventSection_Factory implements Factory<EventSection> {
  /**
   * Each provider is stored as given and only queried inside get, so the values are resolved at
   * creation time, not when the factory is built.
   */
  private final Provider<EventChallengeManager<?>> challengeManagerProvider;

  private final Provider<EventChallengeConfig> configProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventViewPresenter> viewPresenterProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public EventSection_Factory(
      Provider<EventChallengeManager<?>> challengeManagerProvider,
      Provider<EventChallengeConfig> configProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventViewPresenter> viewPresenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.configProvider = configProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.viewPresenterProvider = viewPresenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  /**
   * The arguments follow the constructor's parameter order; adding a dependency to EventSection
   * means adding a provider here in the same position.
   */
  @Override
  public EventSection get() {
    return new EventSection(
        challengeManagerProvider.get(),
        configProvider.get(),
        taxonomyHelperProvider.get(),
        viewPresenterProvider.get(),
        serverTimeProviderProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the same five providers, equal to calling
   * the constructor.
   */
  public static Factory<EventSection> create(
      Provider<EventChallengeManager<?>> challengeManagerProvider,
      Provider<EventChallengeConfig> configProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventViewPresenter> viewPresenterProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new EventSection_Factory(challengeManagerProvider, configProvider, taxonomyHelperProvider, viewPresenterProvider, serverTimeProviderProvider);
  }
}
