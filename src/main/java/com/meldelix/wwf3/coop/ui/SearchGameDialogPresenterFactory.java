/*
 * Creates SearchGameDialogPresenter instances for a game type chosen at call time, taking every
 * other dependency from injected providers. Each create call asks each provider for a value, so
 * whether presenters share a dependency depends on how that provider is scoped. The factory keeps
 * no state besides the providers, so one instance can build presenters for any number of game
 * types.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigatorFactory;
import com.meldelix.wwf3.coop.ui.dialog.CoopFeatureDisabledDialogNavigatorFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;
  private final Provider<CoopGameNavigatorFactory> coopGameNavigatorFactoryProvider;
  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;
  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;
  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CoopEOSConfig> coopEOSConfigProvider;
  private final Provider<CoopUtils> coopUtilsProvider;
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Injecting providers rather than values defers resolving each dependency until create is
   * called.
   */
  @Inject
  public SearchGameDialogPresenterFactory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> coopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.coopGameNavigatorFactoryProvider = coopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Each call returns a new presenter with nothing cached; the arguments follow the presenter
   * constructor's parameter order, and gameType, the only one not injected, goes last.
   */
  public final SearchGameDialogPresenter create(CoopGameType gameType) {
    return new SearchGameDialogPresenter(coopTaxonomyHelperProvider.get(), coopGameNavigatorFactoryProvider.get(), coopErrorDialogNavigatorFactoryProvider.get(), coopFeatureDisabledDialogNavigatorFactoryProvider.get(), searchCoopGameUseCaseProvider.get(), exceptionLoggerProvider.get(), coopEOSConfigProvider.get(), coopUtilsProvider.get(), rnHelperProvider.get(), gameType);
  }
}
