/*
 * Builds a WordsLiveCellPresenter for one quiz game and its schedule. The per-game data comes from
 * the caller, and the seven collaborators come from injected providers. Each provider is asked for
 * its object inside create, not in the constructor. So each presenter gets whatever its provider
 * hands out at that moment, a shared or a fresh instance depending on how the provider is bound.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;
import javax.inject.Inject;
import javax.inject.Provider;

public final class WordsLiveCellPresenterFactory {
  /**
   * Providers rather than instances are stored so that resolution is deferred until each create
   * call.
   */
  private final Provider<WordsLiveNavigator> navigatorProvider;
  private final Provider<WordsLiveManager> managerProvider;
  private final Provider<WordsLiveEOSConfig> eosConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<WordsLiveHelper> helperProvider;

  /**
   * Only stores the providers; nothing is resolved or built at injection time.
   */
  @Inject
  public WordsLiveCellPresenterFactory(Provider<WordsLiveNavigator> navigatorProvider, Provider<WordsLiveManager> managerProvider, Provider<WordsLiveEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider, Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider, Provider<WordsLiveHelper> helperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.helperProvider = helperProvider;
  }

  public WordsLiveCellPresenter create(WordsLiveManifestQuizGameData manifestQuizGameData, WordsLiveQuizSchedule quizSchedule) {
    // The first two arguments come from the caller and the remaining seven are resolved here, one
    // get per provider per call, in the order the presenter's constructor declares them.
    return new WordsLiveCellPresenter(manifestQuizGameData, quizSchedule, navigatorProvider.get(), managerProvider.get(), eosConfigProvider.get(), exceptionLoggerProvider.get(), taxonomyHelperProvider.get(), imageLoaderManagerProvider.get(), helperProvider.get());
  }
}
