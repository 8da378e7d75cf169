/*
 * Assembles a Words3GameListBuilder from eleven dependencies, each reached through a javax.inject
 * Provider. The factory is built once with all providers, through the constructor or the static
 * create method, and keeps them in final fields without resolving any of them. Each later get()
 * call asks every provider once, in the builder's parameter order, and hands the results to a new
 * builder, so no mutable state passes from one call to the next.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3CreateGameOfflineSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3FeatureCarouselSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3GameOverGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3MatchOfTheDaySection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3ResultGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3TheirMoveGamesSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3WeeklyChallengeSection;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3YourMoveGamesSection;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends javax.inject.Provider, so an instance can
 * serve wherever a Provider<Words3GameListBuilder> is expected, such as the
 * gameListBuilderProvider of Words3GameListPresenter_Factory.
 */
public final class Words3GameListBuilder_Factory implements Factory<Words3GameListBuilder> {
  /**
   * Holding providers instead of sections defers each section until get() runs; whether a section
   * is fresh or shared between builders is decided by its provider's binding, not here.
   */
  private final Provider<W3FeatureCarouselSection> featureCarouselSectionProvider;

  private final Provider<W3WeeklyChallengeSection> weeklyChallengeSectionProvider;

  private final Provider<W3ResultGamesSection> resultGamesSectionProvider;

  private final Provider<W3CreateGameOfflineSection> createGameOfflineSectionProvider;

  private final Provider<W3YourMoveGamesSection> yourMoveGamesSectionProvider;

  private final Provider<W3TheirMoveGamesSection> theirMoveGamesSectionProvider;

  private final Provider<W3GameOverGamesSection> gameOverGamesSectionProvider;

  private final Provider<W3DiscoverSection> discoverSectionProvider;

  private final Provider<W3MatchOfTheDaySection> matchOfTheDaySectionProvider;

  /**
   * Words3GameListPresenter_Factory also requests this type, so one presenter build can ask for a
   * connectivity manager twice; whether both requests yield the same object depends on how the
   * provider is bound.
   */
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<W3FeatureCarouselEOSConfig> carouselEosConfigProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them; none is called here.
   */
  public Words3GameListBuilder_Factory(
      Provider<W3FeatureCarouselSection> featureCarouselSectionProvider,
      Provider<W3WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<W3ResultGamesSection> resultGamesSectionProvider,
      Provider<W3CreateGameOfflineSection> createGameOfflineSectionProvider,
      Provider<W3YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<W3TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<W3GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<W3DiscoverSection> discoverSectionProvider,
      Provider<W3MatchOfTheDaySection> matchOfTheDaySectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<W3FeatureCarouselEOSConfig> carouselEosConfigProvider) {
    // Java assertions run only when the JVM enables them, so otherwise a null provider is stored
    // as is and shows up as a NullPointerException on the first get() call.
    assert featureCarouselSectionProvider != null;
    this.featureCarouselSectionProvider = featureCarouselSectionProvider;
    assert weeklyChallengeSectionProvider != null;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    assert resultGamesSectionProvider != null;
    this.resultGamesSectionProvider = resultGamesSectionProvider;
    assert createGameOfflineSectionProvider != null;
    this.createGameOfflineSectionProvider = createGameOfflineSectionProvider;
    assert yourMoveGamesSectionProvider != null;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;
    assert theirMoveGamesSectionProvider != null;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;
    assert gameOverGamesSectionProvider != null;
    this.gameOverGamesSectionProvider = gameOverGamesSectionProvider;
    assert discoverSectionProvider != null;
    this.discoverSectionProvider = discoverSectionProvider;
    assert matchOfTheDaySectionProvider != null;
    this.matchOfTheDaySectionProvider = matchOfTheDaySectionProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert carouselEosConfigProvider != null;
    this.carouselEosConfigProvider = carouselEosConfigProvider;
  }

  /**
   * Each call yields a new Words3GameListBuilder and makes exactly eleven provider calls, one per
   * field.
   */
  @Override
  public Words3GameListBuilder get() {
    // Arguments are positional, so their order must match the Words3GameListBuilder constructor's
    // parameters; they are evaluated left to right, and an exception from any provider stops the
    // build before the constructor runs.
    return new Words3GameListBuilder(
        featureCarouselSectionProvider.get(),
        weeklyChallengeSectionProvider.get(),
        resultGamesSectionProvider.get(),
        createGameOfflineSectionProvider.get(),
        yourMoveGamesSectionProvider.get(),
        theirMoveGamesSectionProvider.get(),
        gameOverGamesSectionProvider.get(),
        discoverSectionProvider.get(),
        matchOfTheDaySectionProvider.get(),
        connectivityManagerProvider.get(),
        carouselEosConfigProvider.get());
  }

  /**
   * Returns the interface type, so callers can hold the factory as a Factory without naming this
   * class; the constructor's assertions still apply.
   */
  public static Factory<Words3GameListBuilder> create(
      Provider<W3FeatureCarouselSection> featureCarouselSectionProvider,
      Provider<W3WeeklyChallengeSection> weeklyChallengeSectionProvider,
      Provider<W3ResultGamesSection> resultGamesSectionProvider,
      Provider<W3CreateGameOfflineSection> createGameOfflineSectionProvider,
      Provider<W3YourMoveGamesSection> yourMoveGamesSectionProvider,
      Provider<W3TheirMoveGamesSection> theirMoveGamesSectionProvider,
      Provider<W3GameOverGamesSection> gameOverGamesSectionProvider,
      Provider<W3DiscoverSection> discoverSectionProvider,
      Provider<W3MatchOfTheDaySection> matchOfTheDaySectionProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<W3FeatureCarouselEOSConfig> carouselEosConfigProvider) {
    return new Words3GameListBuilder_Factory(
        featureCarouselSectionProvider,
        weeklyChallengeSectionProvider,
        resultGamesSectionProvider,
        createGameOfflineSectionProvider,
        yourMoveGamesSectionProvider,
        theirMoveGamesSectionProvider,
        gameOverGamesSectionProvider,
        discoverSectionProvider,
        matchOfTheDaySectionProvider,
        connectivityManagerProvider,
        carouselEosConfigProvider);
  }
}
