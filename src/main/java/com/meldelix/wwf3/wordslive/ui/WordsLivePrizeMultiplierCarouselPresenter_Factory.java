/*
 * Dagger factory for WordsLivePrizeMultiplierCarouselPresenter. It holds one Provider per
 * constructor dependency and pulls from all four each time get is called. create wraps a set of
 * providers in a factory, and newWordsLivePrizeMultiplierCarouselPresenter builds a presenter from
 * ready instances without providers.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierCarouselDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLivePrizeMultiplierCarouselPresenter_Factory implements Factory<WordsLivePrizeMultiplierCarouselPresenter> {
  /**
   * Providers are stored rather than their values, so each get call asks them again.
   */
  private final Provider<WordsLivePrizeMultiplierCarouselDataUseCase> dataUseCaseProvider;
  private final Provider<WordsLiveNavigator> navigatorProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider;
  
  public WordsLivePrizeMultiplierCarouselPresenter_Factory(Provider<WordsLivePrizeMultiplierCarouselDataUseCase> dataUseCaseProvider, Provider<WordsLiveNavigator> navigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {  
    this.dataUseCaseProvider = dataUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public WordsLivePrizeMultiplierCarouselPresenter get() {  
    // Each call constructs a new presenter, so every caller gets its own data, subscription and
    // tracking flag unless a scope outside this factory caches it.
    return new WordsLivePrizeMultiplierCarouselPresenter(dataUseCaseProvider.get(), navigatorProvider.get(), exceptionLoggerProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor; it does no caching of its own.
   */
  public static Factory<WordsLivePrizeMultiplierCarouselPresenter> create(Provider<WordsLivePrizeMultiplierCarouselDataUseCase> dataUseCaseProvider, Provider<WordsLiveNavigator> navigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MultiplierEventChallengeTaxonomyHelper> taxonomyHelperProvider) {  
    return new WordsLivePrizeMultiplierCarouselPresenter_Factory(dataUseCaseProvider, navigatorProvider, exceptionLoggerProvider, taxonomyHelperProvider);
  }

  /**
   * Bypasses the providers entirely; callers must pass already-built dependencies in constructor
   * order.
   */
  public static WordsLivePrizeMultiplierCarouselPresenter newWordsLivePrizeMultiplierCarouselPresenter(WordsLivePrizeMultiplierCarouselDataUseCase dataUseCase, WordsLiveNavigator navigator, ExceptionLogger exceptionLogger, MultiplierEventChallengeTaxonomyHelper taxonomyHelper) {  
    return new WordsLivePrizeMultiplierCarouselPresenter(dataUseCase, navigator, exceptionLogger, taxonomyHelper);
  }
}
