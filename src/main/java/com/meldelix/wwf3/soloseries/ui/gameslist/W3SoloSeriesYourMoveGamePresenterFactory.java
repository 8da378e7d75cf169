/*
 * Builds the games-list version of the your-move game presenter from seven injected dependencies,
 * among them the progression navigator, the taxonomy helper and the state manager from the solo
 * series packages. create() takes no arguments. Each call draws a value from every provider and
 * hands them to the presenter in its constructor's order.
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.usecase.GetSoloSeriesYourMoveGameViewModelUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesYourMoveGamePresenterFactory {
  private final Provider<W3SoloProgressionNavigator> progressionNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<GetSoloSeriesYourMoveGameViewModelUseCase> viewModelUseCaseProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Stores the seven providers without calling any, so a dependency that is not ready yet is only
   * needed once create() runs.
   */
  @Inject
  public W3SoloSeriesYourMoveGamePresenterFactory(Provider<W3SoloProgressionNavigator> progressionNavigatorProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<GetSoloSeriesYourMoveGameViewModelUseCase> viewModelUseCaseProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.progressionNavigatorProvider = progressionNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.viewModelUseCaseProvider = viewModelUseCaseProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * A new presenter comes from each call, built from the providers' current values.
   */
  public W3SoloSeriesYourMoveGamePresenter create() {
    return new W3SoloSeriesYourMoveGamePresenter(progressionNavigatorProvider.get(), gameNavigatorProvider.get(), viewModelUseCaseProvider.get(), soloSeriesManagerProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), stateManagerProvider.get());
  }
}
