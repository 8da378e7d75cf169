/*
 * Builds the presenter for a solo series game in which the opponent is to move. The constructor
 * keeps one provider per dependency and calls none of them. create() then asks each provider for
 * its value and passes all nine to the presenter. Values are fetched on every create() call, so
 * each presenter gets whatever the providers return at that moment, new or shared according to
 * their scope.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesTheirMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesTheirMoveGamePresenterFactory {
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<GetSoloSeriesTheirMoveGameViewModelUseCase> viewModelUseCaseProvider;
  private final Provider<W3SoloSeriesNavigator> navigatorProvider;
  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Marked for injection so the dependency graph supplies all nine providers; the factory holds no
   * state beyond them.
   */
  @Inject
  public W3SoloSeriesTheirMoveGamePresenterFactory(Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<GetSoloSeriesTheirMoveGameViewModelUseCase> viewModelUseCaseProvider, Provider<W3SoloSeriesNavigator> navigatorProvider, Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<EventBus> eventBusProvider) {
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.viewModelUseCaseProvider = viewModelUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Takes no arguments, since every value comes from a provider. The arguments follow the
   * presenter constructor's parameter order, so adding a dependency means adding a field, a
   * constructor parameter and a get() call at the matching position.
   */
  public W3SoloSeriesTheirMoveGamePresenter create() {
    return new W3SoloSeriesTheirMoveGamePresenter(serverTimeProviderProvider.get(), viewModelUseCaseProvider.get(), navigatorProvider.get(), bypassDialogNavigatorProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get(), eventBusProvider.get());
  }
}
