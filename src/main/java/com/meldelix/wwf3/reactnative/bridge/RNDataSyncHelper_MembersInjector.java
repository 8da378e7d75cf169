/*
 * Fills the seventeen dependency fields of an RNDataSyncHelper that was created elsewhere. An
 * instance holds one Provider per field, and injectMembers() resolves each provider and hands the
 * value to a matching static setter. RNDataSyncHelper_Factory.provideInstance() calls the same
 * static setters directly, so the factory path and the injector path write the fields identically.
 * Each setter assigns one field with no check, so a null from a provider is stored as null.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDataSyncHelper_MembersInjector implements MembersInjector<RNDataSyncHelper> {
  /**
   * Providers are held instead of values, so each injectMembers() call fetches values again.
   * Injecting the same helper twice overwrites every field with whatever the providers return the
   * second time.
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
   * Only stores the providers. The parameter order matches create() and RNDataSyncHelper_Factory,
   * so the same provider list can be passed to either class.
   */
  public RNDataSyncHelper_MembersInjector(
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
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers(). Like the constructor, it resolves no provider.
   */
  public static MembersInjector<RNDataSyncHelper> create(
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
    return new RNDataSyncHelper_MembersInjector(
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
   * Resolves the providers one after another and assigns each result before moving to the next. If
   * a provider throws, the fields set so far keep their new values and the remaining fields keep
   * their earlier ones, so the helper can be left partly filled.
   */
  @Override
  public void injectMembers(RNDataSyncHelper instance) {
    // The order matches provideInstance() in RNDataSyncHelper_Factory. Each setter writes a
    // different field, so the order only decides which provider is resolved first.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMApplication(instance, words2ApplicationProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMGameObservers(instance, gameObserversProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMGamesCache(instance, gameListCacheProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMUtilityCenter(instance, utilityCenterProvider.get());
    injectMNotificationManager(instance, notificationManagerProvider.get());
    injectMMoveManager(instance, moveManagerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMRNConverter(instance, rNConverterProvider.get());
    injectMEosManager(instance, eosManagerProvider.get());
    injectMZisAuthEosConfig(instance, zisAuthEOSConfigProvider.get());
  }

  /**
   * Writes the field named rnHelper, although the setter and its parameter say mRNHelper. Setter
   * names here do not always match the field they write, so check the body when searching for a
   * field.
   */
  public static void injectMRNHelper(RNDataSyncHelper instance, RNHelper mRNHelper) {
    instance.rnHelper = mRNHelper;
  }

  /**
   * The application object from words2ApplicationProvider ends up in mApplication, replacing any
   * value the helper already held.
   */
  public static void injectMApplication(RNDataSyncHelper instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMEventBus(RNDataSyncHelper instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMGameCenter(RNDataSyncHelper instance, GameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMGameObservers(RNDataSyncHelper instance, GameObservers mGameObservers) {
    instance.mGameObservers = mGameObservers;
  }

  public static void injectMConnectivityManager(
      RNDataSyncHelper instance, Words2ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  /**
   * Writes mGamesCache, fed by gameListCacheProvider. The field and provider names differ even
   * though both hold the GameListCache.
   */
  public static void injectMGamesCache(RNDataSyncHelper instance, GameListCache mGamesCache) {
    instance.mGamesCache = mGamesCache;
  }

  /**
   * Like every setter here, this is public and static, so code holding a helper can replace a
   * single dependency, such as the exception logger, without running injectMembers().
   */
  public static void injectMExceptionLogger(RNDataSyncHelper instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMUtilityCenter(RNDataSyncHelper instance, UtilityCenter mUtilityCenter) {
    instance.mUtilityCenter = mUtilityCenter;
  }

  public static void injectMNotificationManager(RNDataSyncHelper instance,
      NotificationManager mNotificationManager) {
    instance.mNotificationManager = mNotificationManager;
  }

  public static void injectMMoveManager(RNDataSyncHelper instance, MoveManager mMoveManager) {
    instance.mMoveManager = mMoveManager;
  }

  public static void injectMPopupManager(RNDataSyncHelper instance, PopupManager mPopupManager) {
    instance.mPopupManager = mPopupManager;
  }

  public static void injectMGameSyncManager(RNDataSyncHelper instance,
      GameSyncManager mGameSyncManager) {
    // Stores the GameSyncManager as given. No check is made that other fields are already set, so
    // the setters can run in any order.
    instance.mGameSyncManager = mGameSyncManager;
  }

  public static void injectMReactNativeEOSConfig(RNDataSyncHelper instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  /**
   * Stores the W3RNConverter in mRNConverter. The parameter type is the concrete converter class
   * from this package, not an interface.
   */
  public static void injectMRNConverter(RNDataSyncHelper instance, W3RNConverter mRNConverter) {
    instance.mRNConverter = mRNConverter;
  }

  /**
   * Writes eosManager, without the m prefix that the setter name carries.
   */
  public static void injectMEosManager(RNDataSyncHelper instance, EOSManager eosManager) {
    instance.eosManager = eosManager;
  }

  public static void injectMZisAuthEosConfig(RNDataSyncHelper instance,
      ZisAuthEOSConfig zisAuthEosConfig) {
    // Writes zisAuthEOSConfig, whose upper-case EOS spelling differs from the setter name
    // injectMZisAuthEosConfig.
    instance.zisAuthEOSConfig = zisAuthEosConfig;
  }
}
