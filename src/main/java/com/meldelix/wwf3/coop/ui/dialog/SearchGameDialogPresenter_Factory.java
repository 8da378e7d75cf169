/*
 * Supplies SearchGameDialogPresenter instances to Dagger. The constructor stores one
 * MembersInjector and eight Providers. Each get() draws one value from every provider and passes
 * them, in constructor order, to a new presenter. It then hands that presenter to the members
 * injector, so its injected fields and methods are filled after construction. Nothing is cached
 * here, so every get() returns a new presenter, and create() only forwards its arguments to the
 * constructor.
 */
package com.meldelix.wwf3.coop.ui.dialog;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;
import com.meldelix.wwf3.coop.ui.CoopGameNavigatorFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchGameDialogPresenter_Factory implements Factory<SearchGameDialogPresenter> {
  /**
   * Runs on each new presenter at the end of get(), after the constructor has finished and
   * returned.
   */
  private final MembersInjector<SearchGameDialogPresenter> searchGameDialogPresenterMembersInjector;

  private final Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider;

  /**
   * Supplies the CoopGameNavigatorFactory passed as the presenter's second constructor argument.
   */
  private final Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider;

  private final Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider;

  private final Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider;

  private final Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopUtils> coopUtilsProvider;

  public SearchGameDialogPresenter_Factory(
      MembersInjector<SearchGameDialogPresenter> searchGameDialogPresenterMembersInjector,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // argument is stored as given, and the NullPointerException appears at the first get() instead
    // of here.
    assert searchGameDialogPresenterMembersInjector != null;
    this.searchGameDialogPresenterMembersInjector = searchGameDialogPresenterMembersInjector;
    assert coopTaxonomyHelperProvider != null;
    this.coopTaxonomyHelperProvider = coopTaxonomyHelperProvider;
    assert joinCoopGameNavigatorFactoryProvider != null;
    this.joinCoopGameNavigatorFactoryProvider = joinCoopGameNavigatorFactoryProvider;
    assert coopErrorDialogNavigatorFactoryProvider != null;
    this.coopErrorDialogNavigatorFactoryProvider = coopErrorDialogNavigatorFactoryProvider;
    assert coopFeatureDisabledDialogNavigatorFactoryProvider != null;
    this.coopFeatureDisabledDialogNavigatorFactoryProvider =
        coopFeatureDisabledDialogNavigatorFactoryProvider;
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
  public SearchGameDialogPresenter get() {
    // Order matters: all eight values are obtained and the constructor runs first, and only then
    // does the members injector fill the injected members, so the constructor cannot see them.
    // Each provider's get() runs on every call, so whether a dependency is shared between
    // presenters or rebuilt depends on that provider, not on this factory.
    return MembersInjectors.injectMembers(
        searchGameDialogPresenterMembersInjector,
        new SearchGameDialogPresenter(
            coopTaxonomyHelperProvider.get(),
            joinCoopGameNavigatorFactoryProvider.get(),
            coopErrorDialogNavigatorFactoryProvider.get(),
            coopFeatureDisabledDialogNavigatorFactoryProvider.get(),
            searchCoopGameUseCaseProvider.get(),
            exceptionLoggerProvider.get(),
            coopEOSConfigProvider.get(),
            coopUtilsProvider.get()));
  }

  /**
   * Static shortcut that returns the factory typed only as Factory<SearchGameDialogPresenter>. It
   * adds no checks beyond the constructor's asserts.
   */
  public static Factory<SearchGameDialogPresenter> create(
      MembersInjector<SearchGameDialogPresenter> searchGameDialogPresenterMembersInjector,
      Provider<CoopTaxonomyHelper> coopTaxonomyHelperProvider,
      Provider<CoopGameNavigatorFactory> joinCoopGameNavigatorFactoryProvider,
      Provider<CoopErrorDialogNavigatorFactory> coopErrorDialogNavigatorFactoryProvider,
      Provider<CoopFeatureDisabledDialogNavigatorFactory> coopFeatureDisabledDialogNavigatorFactoryProvider,
      Provider<SearchCoopGameUseCase> searchCoopGameUseCaseProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CoopEOSConfig> coopEOSConfigProvider,
      Provider<CoopUtils> coopUtilsProvider) {
    return new SearchGameDialogPresenter_Factory(
        searchGameDialogPresenterMembersInjector,
        coopTaxonomyHelperProvider,
        joinCoopGameNavigatorFactoryProvider,
        coopErrorDialogNavigatorFactoryProvider,
        coopFeatureDisabledDialogNavigatorFactoryProvider,
        searchCoopGameUseCaseProvider,
        exceptionLoggerProvider,
        coopEOSConfigProvider,
        coopUtilsProvider);
  }
}
