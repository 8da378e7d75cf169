/*
 * Creates W3MatchOfTheDayCardNavigator instances when only the activity is known at call time, in
 * the shape AutoFactory generates. Every other constructor argument is held as a Provider and
 * resolved inside create, so nothing is fetched until a navigator is needed, and each create asks
 * every provider again. Whether that yields shared or fresh objects depends on how those bindings
 * are scoped.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3MatchOfTheDayCardNavigatorFactory {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayManager> managerProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider;
  private final Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider;
  private final Provider<UserStatsManager> userStatsManagerProvider;
  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * The injector fills these providers; storing them calls get() on none of them.
   */
  @Inject
  public W3MatchOfTheDayCardNavigatorFactory(Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayManager> managerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<CreateGameAgainstUserNavigatorFactory> createGameNavigatorFactoryProvider, Provider<TheirProfileNavigatorFactory> theirProfileNavigatorFactoryProvider, Provider<UserStatsManager> userStatsManagerProvider, Provider<EconomyManager> economyManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
    this.theirProfileNavigatorFactoryProvider = theirProfileNavigatorFactoryProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
    this.economyManagerProvider = economyManagerProvider;
  }

  /**
   * Arguments follow the navigator constructor's order, evaluated left to right; if any provider's
   * get() throws, no navigator is created.
   */
  public W3MatchOfTheDayCardNavigator create(Words2UXBaseActivity activity) {
    return new W3MatchOfTheDayCardNavigator(activity, eventBusProvider.get(), eosConfigProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), createGameNavigatorFactoryProvider.get(), theirProfileNavigatorFactoryProvider.get(), userStatsManagerProvider.get(), economyManagerProvider.get());
  }
}
