/*
 * Supplies W3MatchOfTheDayCellPresenterFactory instances through Dagger's Factory interface. It
 * holds one Provider for each @Provided parameter of W3MatchOfTheDayCellPresenter. get passes
 * those providers on unresolved and calls none of them itself. The static create method does the
 * same thing as calling the constructor.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDayCellPresenterFactory_Factory implements Factory<W3MatchOfTheDayCellPresenterFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<W3MatchOfTheDayManager> motdManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;

  public W3MatchOfTheDayCellPresenterFactory_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyManager> economyManagerProvider, Provider<W3GameListCache> gameListCacheProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert motdManagerProvider != null;
    this.motdManagerProvider = motdManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert cardNavigatorProvider != null;
    this.cardNavigatorProvider = cardNavigatorProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert gameListCacheProvider != null;
    this.gameListCacheProvider = gameListCacheProvider;
  }

  @Override
  public W3MatchOfTheDayCellPresenterFactory get() {
    return new W3MatchOfTheDayCellPresenterFactory(userCenterProvider, eosConfigProvider, motdManagerProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, cardNavigatorProvider, economyManagerProvider, gameListCacheProvider);
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static Factory<W3MatchOfTheDayCellPresenterFactory> create(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyManager> economyManagerProvider, Provider<W3GameListCache> gameListCacheProvider) {  
    return new W3MatchOfTheDayCellPresenterFactory_Factory(userCenterProvider, eosConfigProvider, motdManagerProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, cardNavigatorProvider, economyManagerProvider, gameListCacheProvider);
  }
}
