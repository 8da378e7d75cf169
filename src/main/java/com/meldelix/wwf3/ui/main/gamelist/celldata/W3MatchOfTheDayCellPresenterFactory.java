/*
 * Builds a W3MatchOfTheDayCellPresenter for a DiscoverUser. The constructor stores nine
 * javax.inject Providers and does nothing else. create pulls one value from each, in field order,
 * and passes them after the DiscoverUser to the presenter's constructor. Nothing is resolved or
 * cached here: every create asks all nine providers again, so whether cells share a manager, cache
 * or navigator depends on how those types are bound.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3MatchOfTheDayCellPresenterFactory {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  /**
   * The match-of-the-day manager and the game-list cache are fetched per cell like everything
   * else, so a presenter gets whatever instance its provider returns when create runs.
   */
  private final Provider<W3MatchOfTheDayManager> motdManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;

  /**
   * The parameters are in the same order as the fields and as the arguments of create.
   */
  @Inject
  public W3MatchOfTheDayCellPresenterFactory(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyManager> economyManagerProvider, Provider<W3GameListCache> gameListCacheProvider) {
    this.userCenterProvider = userCenterProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.motdManagerProvider = motdManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
  }

  /**
   * Unlike in the game presenter factory, the caller's value goes first here, before the services.
   * The argument list must match the presenter constructor's order exactly.
   */
  public W3MatchOfTheDayCellPresenter create(DiscoverUser discoverUser) {
    return new W3MatchOfTheDayCellPresenter(discoverUser, userCenterProvider.get(), eosConfigProvider.get(), motdManagerProvider.get(), taxonomyHelperProvider.get(), gameCenterProvider.get(), inventoryManagerProvider.get(), cardNavigatorProvider.get(), economyManagerProvider.get(), gameListCacheProvider.get());
  }
}
