/*
 * Builds RNDataSyncHelper objects for Dagger by holding one javax.inject Provider per dependency.
 * On each request it creates a helper with the no-argument constructor and then sets its seventeen
 * fields through the static setters of RNDataSyncHelper_MembersInjector. create() wraps the
 * providers in a factory, get() passes them to the static provideInstance(), and provideInstance()
 * does the work, so both the instance path and the static path share one construction order.
 * newRNDataSyncHelper() skips field setting and returns an instance none of these setters have
 * touched.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.utility.domain.UtilityCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RNDataSyncHelper_Factory implements Factory<RNDataSyncHelper> {
  /**
   * Each dependency is kept as an unresolved Provider, so nothing is looked up until get() runs.
   * Every get() calls get() on all seventeen providers again, so whether two helpers share the
   * same objects depends on how each provider is scoped.
   */
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<UtilityCenter> utilityCenterProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<W3RNConverter> rNConverterProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail on a
   * dependency that cannot be produced. The parameter order is the same as in create() and
   * provideInstance().
   */
  public RNDataSyncHelper_Factory(
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rNConverterProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.utilityCenterProvider = utilityCenterProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rNConverterProvider = rNConverterProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.zisAuthEOSConfigProvider = zisAuthEOSConfigProvider;
  }

  /**
   * Returns a new RNDataSyncHelper on every call by delegating to provideInstance(). Nothing is
   * cached here, so two calls give two distinct helper objects, each with its own round of
   * provider lookups.
   */
  @Override
  public RNDataSyncHelper get() {
    return provideInstance(
        rnHelperProvider,
        words2ApplicationProvider,
        eventBusProvider,
        gameCenterProvider,
        gameObserversProvider,
        connectivityManagerProvider,
        gameListCacheProvider,
        exceptionLoggerProvider,
        utilityCenterProvider,
        notificationManagerProvider,
        moveManagerProvider,
        popupManagerProvider,
        gameSyncManagerProvider,
        reactNativeEOSConfigProvider,
        rNConverterProvider,
        eosManagerProvider,
        zisAuthEOSConfigProvider);
  }

  /**
   * Static so that code which already holds the providers can build a helper without a factory
   * object. The helper is constructed first and its fields are assigned one after another. If a
   * provider throws, the partly filled object is only referenced by the local variable and is
   * never returned.
   */
  public static RNDataSyncHelper provideInstance(
      Provider<RNHelper> rnHelperProvider, Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider, Provider<GameCenter> gameCenterProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rNConverterProvider, Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    // The no-argument constructor is used because every dependency reaches the helper afterwards
    // through the setters, not through constructor parameters.
    RNDataSyncHelper instance = new RNDataSyncHelper();
    // Each of these lines resolves one provider and passes the value to a setter that only assigns
    // one field. The order follows the parameter list, so reordering the lines changes only which
    // provider is asked first, for example which one fails first when two cannot be produced.
    RNDataSyncHelper_MembersInjector.injectMRNHelper(instance, rnHelperProvider.get());
    RNDataSyncHelper_MembersInjector.injectMApplication(instance, words2ApplicationProvider.get());
    RNDataSyncHelper_MembersInjector.injectMEventBus(instance, eventBusProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameCenter(instance, gameCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameObservers(instance, gameObserversProvider.get());
    RNDataSyncHelper_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGamesCache(instance, gameListCacheProvider.get());
    RNDataSyncHelper_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMUtilityCenter(instance, utilityCenterProvider.get());
    RNDataSyncHelper_MembersInjector.injectMNotificationManager(instance, notificationManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMMoveManager(instance, moveManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    RNDataSyncHelper_MembersInjector.injectMRNConverter(instance, rNConverterProvider.get());
    // The last two setters write fields named eosManager and zisAuthEOSConfig, which lack the m
    // prefix that the setter names carry.
    RNDataSyncHelper_MembersInjector.injectMEosManager(instance, eosManagerProvider.get());
    RNDataSyncHelper_MembersInjector.injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
    // Returned only after all seventeen setters have run. A caller never receives a helper from
    // this method with some assignments still pending, though a provider that returned null leaves
    // that field null.
    return instance;
  }

  /**
   * Entry point that only wraps the providers in a new factory. No provider is resolved here, so a
   * dependency is first requested when get() is called.
   */
  public static RNDataSyncHelper_Factory create(
      Provider<RNHelper> rnHelperProvider, Provider<Words2Application> words2ApplicationProvider,
      Provider<EventBus> eventBusProvider, Provider<GameCenter> gameCenterProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<UtilityCenter> utilityCenterProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<PopupManager> popupManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<W3RNConverter> rNConverterProvider, Provider<EOSManager> eosManagerProvider,
      Provider<ZisAuthEOSConfig> zisAuthEOSConfigProvider) {
    return new RNDataSyncHelper_Factory(rnHelperProvider, words2ApplicationProvider, eventBusProvider, gameCenterProvider, gameObserversProvider, connectivityManagerProvider, gameListCacheProvider, exceptionLoggerProvider, utilityCenterProvider, notificationManagerProvider, moveManagerProvider, popupManagerProvider, gameSyncManagerProvider, reactNativeEOSConfigProvider, rNConverterProvider, eosManagerProvider, zisAuthEOSConfigProvider);
  }

  /**
   * Returns a helper whose dependency fields none of the setters have set. Before anything reads
   * those fields, a caller must fill them, for example through
   * RNDataSyncHelper_MembersInjector.injectMembers() or its static setters.
   */
  public static RNDataSyncHelper newRNDataSyncHelper() {
    return new RNDataSyncHelper();
  }
}
