/*
 * Supplies Words3GameListBuilder to Dagger. The constructor or create() keeps fourteen providers,
 * and get() asks each provider for one value and passes the values to the builder's
 * package-private constructor. newWords3GameListBuilder() builds one from ready values without
 * providers; together with get(), it is how code outside the package can obtain a builder. Every
 * path ends in that constructor, so each builder made here also sets the screen label on the
 * discover section it receives.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.discover.ui.W3DiscoverSection;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselSection;
import com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDaySection;
import com.meldelix.wwf3.memories.ui.MemoriesSection;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengeSection;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.ui.WordsLiveSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words3GameListBuilder_Factory implements Factory<Words3GameListBuilder> {
  /**
   * There is one provider per builder constructor parameter, and none is read outside get().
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

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<W3FeatureCarouselEOSConfig> featureCarouselEOSConfigProvider;

  private final Provider<MemoriesSection> memoriesSectionProvider;

  private final Provider<WordsLiveSection> wordsLiveSectionProvider;

  private final Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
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
      Provider<W3FeatureCarouselEOSConfig> featureCarouselEOSConfigProvider,
      Provider<MemoriesSection> memoriesSectionProvider,
      Provider<WordsLiveSection> wordsLiveSectionProvider,
      Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider) {
    // These are plain assignments: a null provider is stored as is and only fails when get() calls
    // it.
    this.featureCarouselSectionProvider = featureCarouselSectionProvider;
    this.weeklyChallengeSectionProvider = weeklyChallengeSectionProvider;
    this.resultGamesSectionProvider = resultGamesSectionProvider;
    this.createGameOfflineSectionProvider = createGameOfflineSectionProvider;
    this.yourMoveGamesSectionProvider = yourMoveGamesSectionProvider;
    this.theirMoveGamesSectionProvider = theirMoveGamesSectionProvider;
    this.gameOverGamesSectionProvider = gameOverGamesSectionProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.matchOfTheDaySectionProvider = matchOfTheDaySectionProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.featureCarouselEOSConfigProvider = featureCarouselEOSConfigProvider;
    this.memoriesSectionProvider = memoriesSectionProvider;
    this.wordsLiveSectionProvider = wordsLiveSectionProvider;
    this.wordsLiveEOSConfigProvider = wordsLiveEOSConfigProvider;
  }

  @Override
  public Words3GameListBuilder get() {
    // Providers are called in the builder constructor's order: carousel section, weekly challenge,
    // results, offline create, your move, their move, game over, discover, match of the day,
    // connectivity, carousel config, memories, live section, live config. This differs from the
    // order in which the builder declares its fields. All fourteen types are distinct, so a
    // misplaced argument fails to compile rather than wiring the wrong section. A provider that
    // throws stops the build before the builder exists and before its constructor sets the
    // discover screen label.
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
        featureCarouselEOSConfigProvider.get(),
        memoriesSectionProvider.get(),
        wordsLiveSectionProvider.get(),
        wordsLiveEOSConfigProvider.get());
  }

  /**
   * Returns a factory for binding. No provider is called here, so creating it has no effect on the
   * sections.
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
      Provider<W3FeatureCarouselEOSConfig> featureCarouselEOSConfigProvider,
      Provider<MemoriesSection> memoriesSectionProvider,
      Provider<WordsLiveSection> wordsLiveSectionProvider,
      Provider<WordsLiveEOSConfig> wordsLiveEOSConfigProvider) {
    // The argument order here must match the constructor above, and the same distinct-type rule
    // applies.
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
        featureCarouselEOSConfigProvider,
        memoriesSectionProvider,
        wordsLiveSectionProvider,
        wordsLiveEOSConfigProvider);
  }

  /**
   * Bypasses providers: the caller supplies already-built sections and configs, and the new
   * builder keeps those same references. Any other code holding them therefore sees the discover
   * label set at construction and any editing change made through disableEditing.
   */
  public static Words3GameListBuilder newWords3GameListBuilder(
      W3FeatureCarouselSection featureCarouselSection,
      W3WeeklyChallengeSection weeklyChallengeSection,
      W3ResultGamesSection resultGamesSection,
      W3CreateGameOfflineSection createGameOfflineSection,
      W3YourMoveGamesSection yourMoveGamesSection,
      W3TheirMoveGamesSection theirMoveGamesSection,
      W3GameOverGamesSection gameOverGamesSection,
      W3DiscoverSection discoverSection,
      W3MatchOfTheDaySection matchOfTheDaySection,
      Words2ConnectivityManager connectivityManager,
      W3FeatureCarouselEOSConfig featureCarouselEOSConfig,
      MemoriesSection memoriesSection,
      WordsLiveSection wordsLiveSection,
      WordsLiveEOSConfig wordsLiveEOSConfig) {
    // Arguments pass straight through in the order get() uses, so both paths build equivalent
    // builders from the same values.
    return new Words3GameListBuilder(
        featureCarouselSection,
        weeklyChallengeSection,
        resultGamesSection,
        createGameOfflineSection,
        yourMoveGamesSection,
        theirMoveGamesSection,
        gameOverGamesSection,
        discoverSection,
        matchOfTheDaySection,
        connectivityManager,
        featureCarouselEOSConfig,
        memoriesSection,
        wordsLiveSection,
        wordsLiveEOSConfig);
  }
}
