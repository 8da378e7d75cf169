/*
 * Builds GameNotificationManager instances for dagger from one Provider per constructor
 * dependency. The constructor only stores the providers; nothing is resolved until get is called.
 * Each get call pulls a value from every provider in constructor-parameter order and passes it
 * straight to a new manager. The GameCenter provider is the one exception: it is wrapped with
 * DoubleCheck.lazy, so the manager receives a Lazy that resolves the game center on its first get
 * and reuses it afterwards. create is a static route to the same factory, and
 * newGameNotificationManager builds a manager from dependencies the caller has already resolved,
 * including its own Lazy for the game center.
 */
package com.meldelix.words2.game.domain;


import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNotificationManager_Factory implements Factory<GameNotificationManager> {

    private final Provider<ActivityManager> activityManagerProvider;

    private final Provider<Words2Application> words2ApplicationProvider;

    private final Provider<LocalStorage> localStorageProvider;

    private final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

    private final Provider<Words2UserCenter> words2UserCenterProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<RichNotificationConfig> richNotificationConfigProvider;

    private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

    private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

    private final Provider<ZTrackManager> zTrackManagerProvider;

    private final Provider<NotificationManager> notificationManagerProvider;

    /**
     * The only provider that get never calls directly; it is handed on inside DoubleCheck.lazy, so
     * the game center is not resolved while the manager is being built.
     */
    private final Provider<GameCenter> gameCenterProvider;

    private final Provider<GameRepository> gameRepositoryProvider;

    private final Provider<MoveRepository> moveRepositoryProvider;

    private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

    private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

    private final Provider<RNSettingsManager> rnSettingsManagerProvider;

    /**
     * Only stores the seventeen providers. Their order here matches create and the
     * GameNotificationManager constructor, so adding a dependency means updating all three
     * signatures in step.
     */
    public GameNotificationManager_Factory(Provider<ActivityManager> activityManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<LocalStorage> localStorageProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
        this.activityManagerProvider = activityManagerProvider;
        this.words2ApplicationProvider = words2ApplicationProvider;
        this.localStorageProvider = localStorageProvider;
        this.words2ZTrackHelperProvider = words2ZTrackHelperProvider;
        this.words2UserCenterProvider = words2UserCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.richNotificationConfigProvider = richNotificationConfigProvider;
        this.imageLoaderManagerProvider = imageLoaderManagerProvider;
        this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
        this.zTrackManagerProvider = zTrackManagerProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
        this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
        this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
        this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    }

    @Override
    public final GameNotificationManager get() {
        return new GameNotificationManager(this.activityManagerProvider.get(), this.words2ApplicationProvider.get(), this.localStorageProvider.get(), this.words2ZTrackHelperProvider.get(), this.words2UserCenterProvider.get(), this.exceptionLoggerProvider.get(), this.richNotificationConfigProvider.get(), this.imageLoaderManagerProvider.get(), this.appIconBadgeManagerProvider.get(), this.zTrackManagerProvider.get(), this.notificationManagerProvider.get(), DoubleCheck.lazy(this.gameCenterProvider), this.gameRepositoryProvider.get(), this.moveRepositoryProvider.get(), this.activityLifecycleListenerProvider.get(), this.reactNativeEOSConfigProvider.get(), this.rnSettingsManagerProvider.get());
    }

    /**
     * Returns the factory through the Factory interface, taking the same providers in the same
     * order as the constructor.
     */
    public static Factory<GameNotificationManager> create(Provider<ActivityManager> activityManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<LocalStorage> localStorageProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<NotificationManager> notificationManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider, Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
        return new GameNotificationManager_Factory(activityManagerProvider, words2ApplicationProvider, localStorageProvider, words2ZTrackHelperProvider, words2UserCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, zTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rnSettingsManagerProvider);
    }

    /**
     * Builds a manager directly from values that are already resolved; the caller must supply the
     * Lazy for the game center, because no provider is wrapped here.
     */
    public static GameNotificationManager newGameNotificationManager(ActivityManager activityManager, Words2Application words2Application, LocalStorage localStorage, Words2ZTrackHelper words2ZTrackHelper, Words2UserCenter words2UserCenter, ExceptionLogger exceptionLogger, RichNotificationConfig richNotificationConfig, ImageLoaderManager imageLoaderManager, AppIconBadgeManager appIconBadgeManager, ZTrackManager zTrackManager, NotificationManager notificationManager, Lazy<GameCenter> lazyGameCenter, GameRepository gameRepository, MoveRepository moveRepository, ActivityLifecycleListener activityLifecycleListener, ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnsSettingsManager) {
        return new GameNotificationManager(activityManager, words2Application, localStorage, words2ZTrackHelper, words2UserCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, appIconBadgeManager, zTrackManager, notificationManager, lazyGameCenter, gameRepository, moveRepository, activityLifecycleListener, reactNativeEOSConfig, rnsSettingsManager);
    }
}
