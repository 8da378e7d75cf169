/*
 * Builds one presenter per ladder cell. The caller passes the cell's view model, and fourteen
 * dependencies come from providers, among them navigators, the repository, the game list cache and
 * the game center. The event bus injected here is the type from the toybox package, which is
 * distinct from the event bus type the their-move factory injects. Providers are resolved on each
 * create() call, not when the factory is built.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.errordialog.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloProgressionCellPresenterFactory {
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;
  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;

  /**
   * Injection constructor for all fourteen providers; it only assigns them, so constructing the
   * factory triggers no lookups.
   */
  @Inject
  public W3SoloProgressionCellPresenterFactory(Provider<GameNavigator> gameNavigatorProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider, Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider, Provider<EventBus> eventBusProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<Words2GameCenter> gameCenterProvider) {
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Every cell needs its own call, because the view model is tied to the presenter made here. It
   * is passed last, after the fourteen provider values in field order. Cells built from one
   * factory share whatever scoped dependencies the providers return.
   */
  public W3SoloProgressionCellPresenter create(W3SoloProgressionCellViewModel viewModel) {
    return new W3SoloProgressionCellPresenter(gameNavigatorProvider.get(), soloSeriesManagerProvider.get(), createBotGameNavigatorProvider.get(), bypassDialogNavigatorProvider.get(), taxonomyHelperProvider.get(), serverTimeProviderProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get(), repositoryProvider.get(), errorDialogNavigatorProvider.get(), eventBusProvider.get(), gameListCacheProvider.get(), gameCenterProvider.get(), viewModel);
  }
}
