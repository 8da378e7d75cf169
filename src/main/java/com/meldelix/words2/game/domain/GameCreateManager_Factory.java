/*
 * Dagger factory for GameCreateManager: it holds one Provider per constructor dependency and
 * builds a new manager on each get() call by asking every provider for its instance. The static
 * create method wraps a set of providers in a new factory, and newGameCreateManager builds a
 * manager straight from instances that are already resolved. The argument order in all three
 * places matches the GameCreateManager constructor, so adding, removing or reordering a dependency
 * there means changing each list here.
 */
package com.meldelix.words2.game.domain;


import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCreateManager_Factory implements Factory<GameCreateManager> {
  /**
   * Providers are stored unresolved; they are only called inside get(), so dependencies are
   * fetched when a manager is built, not when the factory is made.
   */
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<GameAlarmManager> gameAlarmManagerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the eleven providers; none of them is called here.
   */
  public GameCreateManager_Factory(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider,
      Provider<RNHelper> rnHelperProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameAlarmManagerProvider = gameAlarmManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public final GameCreateManager get() {
    // Calls the providers in constructor order, rnHelperProvider last; if any provider throws, no
    // manager is built and the exception reaches the caller.
    return new GameCreateManager(
        gameRepositoryProvider.get(),
        userRepositoryProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        zTrackManagerProvider.get(),
        exceptionLoggerProvider.get(),
        eventBusProvider.get(),
        gameObserversProvider.get(),
        gameAlarmManagerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as Factory, so callers depend only on the
   * interface.
   */
  public static Factory<GameCreateManager> create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider,
      Provider<RNHelper> rnHelperProvider) {
    return new GameCreateManager_Factory(
        gameRepositoryProvider,
        userRepositoryProvider,
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        zTrackManagerProvider,
        exceptionLoggerProvider,
        eventBusProvider,
        gameObserversProvider,
        gameAlarmManagerProvider,
        rnHelperProvider);
  }

  /**
   * Builds a manager without providers, passing the given instances in constructor order; each
   * call returns a separate object.
   */
  public static GameCreateManager newGameCreateManager(
      GameRepository gameRepository,
      UserRepository userRepository,
      Words2Application application,
      Words2UserCenter userCenter,
      GameCenter gameCenter,
      ZTrackManager zTrackManager,
      ExceptionLogger exceptionLogger,
      EventBus eventBus,
      GameObservers gameObservers,
      GameAlarmManager gameAlarmManager,
      RNHelper rnHelper) {
    return new GameCreateManager(
        gameRepository,
        userRepository,
        application,
        userCenter,
        gameCenter,
        zTrackManager,
        exceptionLogger,
        eventBus,
        gameObservers,
        gameAlarmManager,
        rnHelper);
  }
}
