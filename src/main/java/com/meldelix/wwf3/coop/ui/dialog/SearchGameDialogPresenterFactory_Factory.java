/*
 * Implements Dagger's Factory for SearchGameDialogPresenterFactory. It holds the eight providers
 * that the presenter factory needs, and each get() wraps them in a new
 * SearchGameDialogPresenterFactory. The static create method just calls the constructor. No
 * dependency is resolved here: the providers pass through untouched, and get() is called on them
 * only later, by SearchGameDialogPresenterFactory.create().
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGameDialogPresenterFactory_Factory implements Factory<SearchGameDialogPresenterFactory> {
  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  /**
   * Parameters come in the same order as in SearchGameDialogPresenterFactory's constructor and in
   * the static create method. All three lists must change together when a dependency is added or
   * removed.
   */
  public SearchGameDialogPresenterFactory_Factory(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    // Each assert runs only when Java assertions are enabled; without them a null provider is
    // stored as it is. The first sign of it would then come when create() on the built factory
    // calls get() on that provider.
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    assert joinCoopGameNavigatorFactoryProvider != null;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    assert coopErrorDialogNavigatorFactoryProvider != null;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    assert coopFeatureDisabledDialogNavigatorFactoryProvider != null;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider = coopFeatureDisabledDialogNavigatorFactoryProvider;
    assert searchCoopGameUseCaseProvider != null;
    this.searchCoopGameUseCaseProvider = searchCoopGameUseCaseProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert coopEOSConfigProvider != null;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    assert coopUtilsProvider != null;
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public final SearchGameDialogPresenterFactory get() {
    // Every call builds a new factory object, but all such objects share these same eight provider
    // instances.
    return new SearchGameDialogPresenterFactory(
        coopTaxonomyHelperProvider, 
        joinCoopGameNavigatorFactoryProvider, 
        coopErrorDialogNavigatorFactoryProvider, 
        coopFeatureDisabledDialogNavigatorFactoryProvider, 
        searchCoopGameUseCaseProvider, 
        exceptionLoggerProvider, 
        coopEOSConfigProvider, 
        coopUtilsProvider);
  }

  /**
   * Returns the new instance typed as the Dagger Factory interface rather than as the concrete
   * class.
   */
  public static Factory<SearchGameDialogPresenterFactory> create(Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider, Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider, Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider, Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider, Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopUtils> coopUtilsProvider) {
    return new SearchGameDialogPresenterFactory_Factory(coopTaxonomyHelperProvider, joinCoopGameNavigatorFactoryProvider, coopErrorDialogNavigatorFactoryProvider, coopFeatureDisabledDialogNavigatorFactoryProvider, searchCoopGameUseCaseProvider, exceptionLoggerProvider, coopEOSConfigProvider, coopUtilsProvider);
  }
}
