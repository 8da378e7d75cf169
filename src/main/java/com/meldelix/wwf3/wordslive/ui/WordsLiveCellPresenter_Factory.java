/*
 * Builds a WordsLiveCellPresenter entirely from injection, with one Provider for each constructor
 * argument, including the game data and schedule that the presenter factory otherwise takes per
 * call. Each get resolves every provider at that moment and passes the results in constructor
 * order, so no presenter is cached. If its provider yields null game data, the presenter falls
 * back to the schedule for timing and prize.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveCellPresenter_Factory implements Factory<WordsLiveCellPresenter> {
  private final Provider<WordsLiveManifestQuizGameData> manifestQuizGameDataProvider;

  private final Provider<WordsLiveQuizSchedule> quizScheduleProvider;

  private final Provider<WordsLiveNavigator> navigatorProvider;

  private final Provider<WordsLiveManager> managerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WordsLiveHelper> helperProvider;

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public WordsLiveCellPresenter_Factory(
      Provider<WordsLiveManifestQuizGameData> manifestQuizGameDataProvider,
      Provider<WordsLiveQuizSchedule> quizScheduleProvider,
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveManager> managerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> helperProvider) {
    this.manifestQuizGameDataProvider = manifestQuizGameDataProvider;
    this.quizScheduleProvider = quizScheduleProvider;
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Every call makes a new presenter with freshly resolved arguments, so each one has its own
   * countdown and image state.
   */
  @Override
  public WordsLiveCellPresenter get() {
    return new WordsLiveCellPresenter(
        manifestQuizGameDataProvider.get(),
        quizScheduleProvider.get(),
        navigatorProvider.get(),
        managerProvider.get(),
        eosConfigProvider.get(),
        exceptionLoggerProvider.get(),
        taxonomyHelperProvider.get(),
        imageLoaderManagerProvider.get(),
        helperProvider.get());
  }

  /**
   * Static entry point taking the nine providers in the same order as the constructor.
   */
  public static Factory<WordsLiveCellPresenter> create(
      Provider<WordsLiveManifestQuizGameData> manifestQuizGameDataProvider,
      Provider<WordsLiveQuizSchedule> quizScheduleProvider,
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveManager> managerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> helperProvider) {
    return new WordsLiveCellPresenter_Factory(manifestQuizGameDataProvider, quizScheduleProvider, navigatorProvider, managerProvider, eosConfigProvider, exceptionLoggerProvider, taxonomyHelperProvider, imageLoaderManagerProvider, helperProvider);
  }
}
