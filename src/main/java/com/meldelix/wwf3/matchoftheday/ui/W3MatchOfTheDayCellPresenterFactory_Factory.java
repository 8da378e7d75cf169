/*
 * Builds W3MatchOfTheDayCellPresenterFactory instances for Dagger from ten Providers held since
 * construction. The constructor, or the static create method that just calls it, stores the
 * Providers. Each get then constructs a fresh W3MatchOfTheDayCellPresenterFactory and hands it
 * those same Provider objects rather than values taken from them. No dependency is resolved when
 * get runs; which ones are resolved later, and how often, is up to the receiving factory.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.gameslist.ui.W3GameListCache;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so the injector can request a W3MatchOfTheDayCellPresenterFactory through
 * get. The only state is the final Provider references, set once.
 */
public final class W3MatchOfTheDayCellPresenterFactory_Factory implements Factory<W3MatchOfTheDayCellPresenterFactory> {
    /**
     * The ten Provider fields, one per dependency of the cell presenter factory, are passed on by
     * get in this order. Every Provider has a distinct type argument, so an order that does not
     * match the target constructor fails to compile rather than swapping dependencies.
     */
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<MatchOfTheDayEOSConfig> motdEosConfigProvider;
    private final Provider<W3MatchOfTheDayManager> motdManagerProvider;
    private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<InventoryManager> inventoryManagerProvider;
    private final Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider;
    private final Provider<EconomyEOSConfig> economyEosConfigProvider;
    private final Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider;
    private final Provider<W3GameListCache> gameListCacheProvider;

    /**
     * Only stores the Providers. It does no null check and calls no Provider, so constructing this
     * factory resolves nothing in the dependency graph.
     */
    public W3MatchOfTheDayCellPresenterFactory_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> motdEosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyEOSConfig> economyEosConfigProvider, Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider, Provider<W3GameListCache> gameListCacheProvider) {
        this.userCenterProvider = userCenterProvider;
        this.motdEosConfigProvider = motdEosConfigProvider;
        this.motdManagerProvider = motdManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.inventoryManagerProvider = inventoryManagerProvider;
        this.cardNavigatorProvider = cardNavigatorProvider;
        this.economyEosConfigProvider = economyEosConfigProvider;
        this.mysteryBoxRewardTypeUseCaseProvider = mysteryBoxRewardTypeUseCaseProvider;
        this.gameListCacheProvider = gameListCacheProvider;
    }

    /**
     * Returns a new W3MatchOfTheDayCellPresenterFactory on every call, never a cached one. Unlike
     * factories that call get on each Provider, this one forwards the Providers themselves, so the
     * cell presenter factory can obtain a dependency each time it needs one.
     */
    public W3MatchOfTheDayCellPresenterFactory get() {
        return new W3MatchOfTheDayCellPresenterFactory(this.userCenterProvider, this.motdEosConfigProvider, this.motdManagerProvider, this.taxonomyHelperProvider, this.gameCenterProvider, this.inventoryManagerProvider, this.cardNavigatorProvider, this.economyEosConfigProvider, this.mysteryBoxRewardTypeUseCaseProvider, this.gameListCacheProvider);
    }

    /**
     * Static entry point equivalent to the constructor, returning the instance typed as the
     * Factory interface.
     */
    public static Factory<W3MatchOfTheDayCellPresenterFactory> create(Provider<Words2UserCenter> userCenterProvider, Provider<MatchOfTheDayEOSConfig> motdEosConfigProvider, Provider<W3MatchOfTheDayManager> motdManagerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<GameCenter> gameCenterProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<W3MatchOfTheDayCardNavigator> cardNavigatorProvider, Provider<EconomyEOSConfig> economyEosConfigProvider, Provider<GetMatchOfTheDayMysteryBoxRewardTypeUseCase> mysteryBoxRewardTypeUseCaseProvider, Provider<W3GameListCache> gameListCacheProvider) {
        return new W3MatchOfTheDayCellPresenterFactory_Factory(userCenterProvider, motdEosConfigProvider, motdManagerProvider, taxonomyHelperProvider, gameCenterProvider, inventoryManagerProvider, cardNavigatorProvider, economyEosConfigProvider, mysteryBoxRewardTypeUseCaseProvider, gameListCacheProvider);
    }
}
