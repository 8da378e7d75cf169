/*
 * Builds the W3SoloProgressionCellPresenterFactory used to create ladder cell presenters. The
 * constructor stores fourteen providers, one for each @Provided parameter of the
 * W3SoloProgressionCellPresenter constructor and in the same order. get() hands those Provider
 * objects to a new W3SoloProgressionCellPresenterFactory without calling any of them, so resolving
 * dependencies is left to the returned factory. The per-cell view model, the one constructor
 * parameter not marked @Provided, is not held here and must come from whoever asks that factory
 * for a cell.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.navigators.SoloSeriesBypassDialogNavigator;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.errordialog.SoloSeriesErrorDialogNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no cell state of its own. Each get() returns a new W3SoloProgressionCellPresenterFactory,
 * so two calls give two distinct factory objects sharing the same providers.
 */
public final class W3SoloProgressionCellPresenterFactory_Factory implements Factory<W3SoloProgressionCellPresenterFactory> {
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider;
  private final Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  /**
   * Supplies the ServerTimeProvider whose adjusted clock the cell presenter uses in timeLeft().
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider;
  /**
   * Supplies the toybox EventBus, the type the cell presenter registers with for ladder animation
   * events. It is not the words2 base EventBus that W3SoloProgressionPresenter_Factory uses.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;

  /**
   * Stores each provider after a null check that runs only when assertions are enabled. None is
   * invoked here, so constructing this factory touches no dependency.
   */
  public W3SoloProgressionCellPresenterFactory_Factory(Provider<GameNavigator> gameNavigatorProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider, Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider, Provider<EventBus> eventBusProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<Words2GameCenter> gameCenterProvider) {  
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert createBotGameNavigatorProvider != null;
    this.createBotGameNavigatorProvider = createBotGameNavigatorProvider;
    assert bypassDialogNavigatorProvider != null;
    this.bypassDialogNavigatorProvider = bypassDialogNavigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert errorDialogNavigatorProvider != null;
    this.errorDialogNavigatorProvider = errorDialogNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public W3SoloProgressionCellPresenterFactory get() {
    // Passes the providers themselves, not their get() results. Running this builds no cell
    // presenter and resolves nothing, and every dependency lookup happens later inside the
    // returned factory.
    return new W3SoloProgressionCellPresenterFactory(gameNavigatorProvider, soloSeriesManagerProvider, createBotGameNavigatorProvider, bypassDialogNavigatorProvider, taxonomyHelperProvider, serverTimeProviderProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider, repositoryProvider, errorDialogNavigatorProvider, eventBusProvider, gameListCacheProvider, gameCenterProvider);
  }

  /**
   * Static entry point taking the same fourteen providers in constructor order. It returns a new
   * factory around them without resolving any provider.
   */
  public static Factory<W3SoloProgressionCellPresenterFactory> create(Provider<GameNavigator> gameNavigatorProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3CreateBotGameNavigator> createBotGameNavigatorProvider, Provider<SoloSeriesBypassDialogNavigator> bypassDialogNavigatorProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<SoloSeriesErrorDialogNavigator> errorDialogNavigatorProvider, Provider<EventBus> eventBusProvider, Provider<W3GameListCache> gameListCacheProvider, Provider<Words2GameCenter> gameCenterProvider) {  
      return new W3SoloProgressionCellPresenterFactory_Factory(gameNavigatorProvider, soloSeriesManagerProvider, createBotGameNavigatorProvider, bypassDialogNavigatorProvider, taxonomyHelperProvider, serverTimeProviderProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider, repositoryProvider, errorDialogNavigatorProvider, eventBusProvider, gameListCacheProvider, gameCenterProvider);
  }
}
