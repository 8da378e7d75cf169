/*
 * Builds GameCenter instances for dependency injection from thirteen providers, one for each
 * GameCenter constructor parameter. The constructor only stores the providers and resolves none of
 * them. Each call to get asks every provider for its value and passes the thirteen results, in
 * order, to a new GameCenter. The factory caches neither the dependencies nor the GameCenter it
 * makes, so whether two GameCenter objects share a dependency depends only on what each provider
 * returns. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory<GameCenter> it is also a Provider<GameCenter>, which is the type
 * GameSyncManager_Factory takes for its gameCenterProvider, so an instance of this class can be
 * passed there.
 */
public final class GameCenter_Factory implements Factory<GameCenter> {
  /**
   * Each provider is final and set once; the field order matches the argument order used in get,
   * which must follow GameCenter's constructor parameters.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<IGameVersionManager> gameVersionManagerProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<INotificationManager> notificationManagerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ZTrackManager> zTrackManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;
  private final Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Stores the providers without calling them, so creating this factory builds no dependency; a
   * provider that would fail only fails later, inside get.
   */
  public GameCenter_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<INotificationManager> notificationManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<BuzzStatsRepository> buzzStatsRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.localStorageProvider = localStorageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.buzzStatsRepositoryProvider = buzzStatsRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public GameCenter get() {
    // Java evaluates these arguments left to right, so userCenterProvider is asked first and
    // moveRepositoryProvider last; if one of them throws, the later ones are not asked and no
    // GameCenter is created. Each successful call returns a new GameCenter.
    return new GameCenter(userCenterProvider.get(), gameVersionManagerProvider.get(), localStorageProvider.get(), exceptionLoggerProvider.get(), notificationManagerProvider.get(), configManagerProvider.get(), applicationProvider.get(), zTrackManagerProvider.get(), connectivityManagerProvider.get(), zTrackHelperProvider.get(), buzzStatsRepositoryProvider.get(), gameRepositoryProvider.get(), moveRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the returned factory holds the given providers
   * unchanged and has resolved none of them yet.
   */
  public static Factory<GameCenter> create(Provider<Words2UserCenter> userCenterProvider, Provider<IGameVersionManager> gameVersionManagerProvider, Provider<ILocalStorage> localStorageProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<INotificationManager> notificationManagerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<Words2ZTrackHelper> zTrackHelperProvider, Provider<BuzzStatsRepository> buzzStatsRepositoryProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider) {
    return new GameCenter_Factory(userCenterProvider, gameVersionManagerProvider, localStorageProvider, exceptionLoggerProvider, notificationManagerProvider, configManagerProvider, applicationProvider, zTrackManagerProvider, connectivityManagerProvider, zTrackHelperProvider, buzzStatsRepositoryProvider, gameRepositoryProvider, moveRepositoryProvider);
  }
}
