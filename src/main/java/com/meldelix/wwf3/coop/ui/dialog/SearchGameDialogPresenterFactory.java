/*
 * Builds SearchGameDialogPresenter objects from eight injected providers, one for each constructor
 * dependency. It keeps the providers instead of their values, so each create() call asks them
 * again. The presenter then gets whatever they supply at that moment.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  /**
   * Each provider is stored unchanged and no get() runs here, so building this factory resolves
   * none of the eight dependencies.
   */
  @Inject
  public SearchGameDialogPresenterFactory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  public final SearchGameDialogPresenter create() {
    // Arguments follow the order of the presenter's constructor, which passes the first and
    // seventh on to CoopRejoinGameDialogPresenter. Each provider's get() is called exactly once
    // per create(), so two presenters share a dependency only if its provider returns the same
    // object twice.
    return new SearchGameDialogPresenter(
        coopTaxonomyHelperProvider.get(),
        joinCoopGameNavigatorFactoryProvider.get(),
        coopErrorDialogNavigatorFactoryProvider.get(),
        coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
        searchCoopGameUseCaseProvider.get(),
        exceptionLoggerProvider.get(),
        coopEOSConfigProvider.get(),
        coopUtilsProvider.get()
      );
  }
}
