/*
 * Supplies the cell presenter factory through injection. It holds one Provider per injected
 * collaborator and hands those providers, not resolved instances, to each new
 * WordsLiveCellPresenterFactory, so the collaborators are only looked up when a presenter is
 * created. The static create method builds this factory from the same seven providers.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveCellPresenterFactory_Factory implements Factory<WordsLiveCellPresenterFactory> {
  private final Provider<WordsLiveNavigator> navigatorProvider;

  private final Provider<WordsLiveManager> managerProvider;

  private final Provider<WordsLiveEOSConfig> eosConfigProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<WordsLiveHelper> helperProvider;

  public WordsLiveCellPresenterFactory_Factory(
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveManager> managerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> helperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.managerProvider = managerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Returns a new presenter factory on every call; nothing is cached here.
   */
  @Override
  public WordsLiveCellPresenterFactory get() {
    return new WordsLiveCellPresenterFactory(
        navigatorProvider,
        managerProvider,
        eosConfigProvider,
        exceptionLoggerProvider,
        taxonomyHelperProvider,
        imageLoaderManagerProvider,
        helperProvider);
  }

  /**
   * Static entry point that wraps the seven providers in a new instance, in the same order as the
   * constructor.
   */
  public static Factory<WordsLiveCellPresenterFactory> create(
      Provider<WordsLiveNavigator> navigatorProvider,
      Provider<WordsLiveManager> managerProvider,
      Provider<WordsLiveEOSConfig> eosConfigProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<WordsLiveTaxonomyHelper> taxonomyHelperProvider,
      Provider<WordsLiveImageLoaderManager> imageLoaderManagerProvider,
      Provider<WordsLiveHelper> helperProvider) {
    return new WordsLiveCellPresenterFactory_Factory(navigatorProvider, managerProvider, eosConfigProvider, exceptionLoggerProvider, taxonomyHelperProvider, imageLoaderManagerProvider, helperProvider);
  }
}
