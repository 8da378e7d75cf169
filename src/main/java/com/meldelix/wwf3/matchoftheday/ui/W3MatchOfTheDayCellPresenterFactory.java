/*
 * Builds a W3MatchOfTheDayCellPresenter for one DiscoverUser. The constructor only stores ten
 * providers. Each create() calls get() on all ten and passes the results after the caller's
 * DiscoverUser, so collaborators are resolved per presenter. Whether cells share an instance
 * depends on what each provider returns.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.gameslist.ui.W3GameListCache;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The providers, set once, are the class's only state; it keeps no presenter it returns.
 */
public final class W3MatchOfTheDayCellPresenterFactory {
  /**
   * Providers are held instead of instances so that lookup waits until create() is called.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<MatchOfTheDayEOSConfig> motdEosConfigProvider;
  private final Provider<W3MatchOfTheDayManager> motdManagerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider;
  private final Provider<EconomyEOSConfig> economyEosConfigProvider;
  private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider;
  private final Provider<W3GameListCache> gameListCacheProvider;

  /**
   * Stores the providers without calling them, so constructing the factory builds none of the
   * collaborators.
   */
  @Inject
  public W3MatchOfTheDayCellPresenterFactory(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> motdEosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyEOSConfig> economyEosConfigProvider, Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> rewardTypeUseCaseProvider, Provider<W3GameListCache> gameListCacheProvider) {
    this.userCenterProvider = userCenterProvider;
    this.motdEosConfigProvider = motdEosConfigProvider;
    this.motdManagerProvider = motdManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
    this.economyEosConfigProvider = economyEosConfigProvider;
    this.rewardTypeUseCaseProvider = rewardTypeUseCaseProvider;
    this.gameListCacheProvider = gameListCacheProvider;
  }

  /**
   * The caller's DiscoverUser is the first argument, and the ten resolved collaborators follow in
   * field order. The order is positional and must match the W3MatchOfTheDayCellPresenter
   * constructor. discoverUser is forwarded unchecked, so a null reaches the presenter. Each call
   * returns a new presenter.
   */
  public W3MatchOfTheDayCellPresenter create(DiscoverUser discoverUser) {
    return new W3MatchOfTheDayCellPresenter(discoverUser, userCenterProvider.get(), motdEosConfigProvider.get(), motdManagerProvider.get(), taxonomyHelperProvider.get(), gameCenterProvider.get(), inventoryManagerProvider.get(), cardNavigatorProvider.get(), economyEosConfigProvider.get(), rewardTypeUseCaseProvider.get(), gameListCacheProvider.get());
  }
}
