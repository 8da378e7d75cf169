/*
 * Builds the presenter for a solo series game in which the player is to move. Its ten dependencies
 * include the game, bot-game and solo series navigators and the active game manager. A class with
 * the same simple name in the gameslist package builds a different presenter from seven
 * dependencies, so the import decides which factory a caller gets. Providers are kept unresolved
 * until create() runs.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.GetSoloSeriesYourMoveGameViewModelUseCase;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesYourMoveGamePresenterFactory {
  private final Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;
  private final Provider<GetSoloSeriesYourMoveGameViewModelUseCase> getViewModelUseCaseProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesActiveGameManager> activeGameManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Injection constructor; it only stores the ten providers, so nothing is resolved while the
   * factory is being built.
   */
  @Inject
  public W3SoloSeriesYourMoveGamePresenterFactory(Provider<W3SoloSeriesNavigator> soloSeriesNavigatorProvider, Provider<GameNavigator> gameNavigatorProvider, Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider, Provider<GetSoloSeriesYourMoveGameViewModelUseCase> getViewModelUseCaseProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3SoloSeriesTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesActiveGameManager> activeGameManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.soloSeriesNavigatorProvider = soloSeriesNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.getViewModelUseCaseProvider = getViewModelUseCaseProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.activeGameManagerProvider = activeGameManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Each call resolves all ten providers again and hands the values over in the presenter
   * constructor's order. Two presenters can share an object when its provider is scoped, or get
   * separate ones when it is not.
   */
  public W3SoloSeriesYourMoveGamePresenter create() {
    return new W3SoloSeriesYourMoveGamePresenter(soloSeriesNavigatorProvider.get(), gameNavigatorProvider.get(), createBotGameNavigatorProvider.get(), getViewModelUseCaseProvider.get(), soloSeriesManagerProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), activeGameManagerProvider.get(), stateManagerProvider.get());
  }
}
