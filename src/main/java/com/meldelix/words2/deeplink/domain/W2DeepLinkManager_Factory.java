/*
 * Supplies W2DeepLinkManager instances to the dependency graph. The factory holds fourteen
 * providers, one for each constructor argument of W2DeepLinkManager, and obtains none of them
 * until get() runs. Each get() asks every provider once and passes the results by position into a
 * new W2DeepLinkManager, so two calls give two separate managers. The static create does the same
 * as the constructor.
 */
package com.meldelix.words2.deeplink.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.branch.domain.W2BranchManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class W2DeepLinkManager_Factory implements Factory<W2DeepLinkManager> {
  /**
   * Kept as unresolved providers, not as objects, so nothing from this list is created or looked
   * up until a manager is actually asked for.
   */
  private final Provider<W2BranchManager> branchManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider;
  private final Provider<EconomyEOSConfig> economyConfigProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Argument order here must stay in step with create and with the argument list get() fills in.
   * All fourteen provider types differ and generic types are invariant, so swapping two of them
   * fails to compile instead of quietly wiring the wrong object.
   */
  public W2DeepLinkManager_Factory(Provider<W2BranchManager> branchManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<GameCenter> gameCenterProvider, Provider<RNHelper> rnHelperProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.uxActivityNavigatorFactoryProvider = uxActivityNavigatorFactoryProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.matchOfTheDayManagerProvider = matchOfTheDayManagerProvider;
    this.economyConfigProvider = economyConfigProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public W2DeepLinkManager get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // listed, from the branch manager to the RN helper. If one of them throws, the ones after it
    // are never asked and no manager is built.
    return new W2DeepLinkManager(branchManagerProvider.get(), exceptionLoggerProvider.get(), applicationProvider.get(), userCenterProvider.get(), eosManagerProvider.get(), eventBusProvider.get(), trackHelperProvider.get(), uxActivityNavigatorFactoryProvider.get(), featuredUserManagerProvider.get(), gameNavigatorFactoryProvider.get(), matchOfTheDayManagerProvider.get(), economyConfigProvider.get(), gameCenterProvider.get(), rnHelperProvider.get());
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and simply wraps them
   * in a new factory.
   */
  public static Factory<W2DeepLinkManager> create(Provider<W2BranchManager> branchManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2UXActivityNavigatorFactory> uxActivityNavigatorFactoryProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<MatchOfTheDayManager> matchOfTheDayManagerProvider, Provider<EconomyEOSConfig> economyConfigProvider, Provider<GameCenter> gameCenterProvider, Provider<RNHelper> rnHelperProvider) {
    return new W2DeepLinkManager_Factory(branchManagerProvider, exceptionLoggerProvider, applicationProvider, userCenterProvider, eosManagerProvider, eventBusProvider, trackHelperProvider, uxActivityNavigatorFactoryProvider, featuredUserManagerProvider, gameNavigatorFactoryProvider, matchOfTheDayManagerProvider, economyConfigProvider, gameCenterProvider, rnHelperProvider);
  }
}
