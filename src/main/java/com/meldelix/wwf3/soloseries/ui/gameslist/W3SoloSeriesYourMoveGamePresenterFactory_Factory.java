/*
 * Supplies W3SoloSeriesYourMoveGamePresenterFactory instances to the injection graph. It holds
 * seven providers for the presenter's dependencies and passes the providers themselves, not the
 * values they provide, to the factory it builds. The static create is the entry point. get can be
 * called any number of times, and each call builds a new factory over the same providers.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.usecase.GetSoloSeriesYourMoveGameViewModelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesYourMoveGamePresenterFactory_Factory implements Factory<W3SoloSeriesYourMoveGamePresenterFactory> {
  /**
   * The seven providers appear in the same order as the presenter constructor's parameters,
   * navigator first and state manager last. get passes them on in that order.
   */
  private final Provider<W3SoloProgressionNavigator> navigatorProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<GetSoloSeriesYourMoveGameViewModelUseCase> viewModelUseCaseProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloSeriesYourMoveGamePresenterFactory_Factory(
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetSoloSeriesYourMoveGameViewModelUseCase> viewModelUseCaseProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and would fail at its first use.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert viewModelUseCaseProvider != null;
    this.viewModelUseCaseProvider = viewModelUseCaseProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public W3SoloSeriesYourMoveGamePresenterFactory get() {
    return new W3SoloSeriesYourMoveGamePresenterFactory(
        navigatorProvider,
        gameNavigatorProvider,
        viewModelUseCaseProvider,
        soloSeriesManagerProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        stateManagerProvider);
  }

  /**
   * Does the same as calling the constructor, but returns the Factory interface type.
   */
  public static Factory<W3SoloSeriesYourMoveGamePresenterFactory> create(
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<GetSoloSeriesYourMoveGameViewModelUseCase> viewModelUseCaseProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloSeriesYourMoveGamePresenterFactory_Factory(
        navigatorProvider,
        gameNavigatorProvider,
        viewModelUseCaseProvider,
        soloSeriesManagerProvider,
        taxonomyHelperProvider,
        eosConfigProvider,
        stateManagerProvider);
  }
}
