/*
 * Supplies W3SoloSeriesTheirMoveGamePresenterFactory instances to the dependency graph. It holds
 * one Provider for each dependency the presenter takes. Each get() builds a new presenter factory
 * and hands over those Provider objects themselves, not values taken from them. The static
 * create() wraps the same nine providers.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesTheirMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesTheirMoveGamePresenterFactory_Factory implements Factory<W3SoloSeriesTheirMoveGamePresenterFactory> {
  /**
   * Named without the Provider suffix that the other fields carry, yet it still holds a Provider
   * rather than a ServerTimeProvider value.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<GetSoloSeriesTheirMoveGameViewModelUseCase> viewModelUseCaseProvider;

  private final Provider<W3SoloSeriesNavigator> navigatorProvider;

  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;

  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3SoloSeriesTheirMoveGamePresenterFactory_Factory(
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<GetSoloSeriesTheirMoveGameViewModelUseCase> viewModelUseCaseProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.serverTimeProvider = serverTimeProvider;
    this.viewModelUseCaseProvider = viewModelUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3SoloSeriesTheirMoveGamePresenterFactory get() {
    // No provider's get() is called here, so the returned factory receives the providers
    // unresolved, and every call returns a new factory object.
    return new W3SoloSeriesTheirMoveGamePresenterFactory(
        serverTimeProvider,
        viewModelUseCaseProvider,
        navigatorProvider,
        bypassDialogNavigatorProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        stateManagerProvider,
        eventBusProvider);
  }

  public static Factory<W3SoloSeriesTheirMoveGamePresenterFactory> create(
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<GetSoloSeriesTheirMoveGameViewModelUseCase> viewModelUseCaseProvider,
      Provider<W3SoloSeriesNavigator> navigatorProvider,
      Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider,
      Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<EventBus> eventBusProvider) {
    // Equivalent to the constructor, but returns the result typed as the Factory interface.
    return new W3SoloSeriesTheirMoveGamePresenterFactory_Factory(
        serverTimeProvider,
        viewModelUseCaseProvider,
        navigatorProvider,
        bypassDialogNavigatorProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        uiStateManagerProvider,
        stateManagerProvider,
        eventBusProvider);
  }
}
