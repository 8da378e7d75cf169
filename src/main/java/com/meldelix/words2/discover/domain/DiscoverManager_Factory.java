/*
 * Supplies DiscoverManager instances to the dependency graph. It holds fourteen providers, one for
 * each DiscoverManager constructor argument, including the DiscoverEOSConfig type that
 * DiscoverEOSConfig_Factory builds. Each get() asks every provider once and passes the results by
 * position into a new DiscoverManager, so two calls give two separate managers. The static create
 * does the same as the constructor.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.group.data.GroupRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.Words2ZLMCHttpRemoteService;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.block.domain.BlockUsersManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscoverManager_Factory implements Factory<DiscoverManager> {
  /**
   * Held as unresolved providers, so none of these services, repositories or helpers is created or
   * looked up until get() is called.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;
  private final Provider<BlockUsersManager> blockUsersManagerProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<DiscoverEOSConfig> eosConfigProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider;

  /**
   * The parameter order must match create and the argument list in get(). All fourteen provider
   * types differ and generic types are invariant, so a swapped pair fails to compile instead of
   * handing the manager the wrong object.
   */
  public DiscoverManager_Factory(Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider, Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<DiscoverEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.blockUsersManagerProvider = blockUsersManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
  }

  @Override
  public DiscoverManager get() {
    // Java evaluates these arguments left to right, so the providers are asked from the
    // application to the navigator factory. If one of them throws, the later ones are never asked
    // and no DiscoverManager is built.
    return new DiscoverManager(applicationProvider.get(), eventBusProvider.get(), userCenterProvider.get(), serverTimeProviderProvider.get(), groupRepositoryProvider.get(), blockUsersManagerProvider.get(), trackHelperProvider.get(), remoteServiceProvider.get(), gameCenterProvider.get(), exceptionLoggerProvider.get(), featuredUserManagerProvider.get(), eosConfigProvider.get(), gameRepositoryProvider.get(), navigatorFactoryProvider.get());
  }

  /**
   * Static route to the constructor, taking the same fourteen providers in the same order and
   * returning them wrapped as a Factory.
   */
  public static Factory<DiscoverManager> create(Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<BlockUsersManager> blockUsersManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2ZLMCHttpRemoteService> remoteServiceProvider, Provider<GameCenter> gameCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<DiscoverEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<CreateGameAgainstUserNavigatorFactory> navigatorFactoryProvider) {
    return new DiscoverManager_Factory(applicationProvider, eventBusProvider, userCenterProvider, serverTimeProviderProvider, groupRepositoryProvider, blockUsersManagerProvider, trackHelperProvider, remoteServiceProvider, gameCenterProvider, exceptionLoggerProvider, featuredUserManagerProvider, eosConfigProvider, gameRepositoryProvider, navigatorFactoryProvider);
  }
}
