/*
 * Builds a GameNotificationManager from eighteen providers, which it stores once and reads again
 * on every get(). Seventeen dependencies are fetched at once in get(); the GameCenter provider is
 * instead wrapped by DoubleCheck.lazy. As a result, a manager only creates its GameCenter when it
 * first asks for it, and then keeps that one. The component calls the static create() and gets the
 * factory back typed as Factory.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.richnotifications.RichNotificationConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GameNotificationManager, one provider per constructor argument in the
 * constructor's order; the GameCenter is handed on lazily.
 */
public final class GameNotificationManager_Factory implements Factory<GameNotificationManager> {
  /**
   * Providers are stored instead of instances, so each get() asks them again; with unscoped
   * bindings every manager gets fresh collaborators.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * This Words2Application is the wwf3 type from the import, not the words2 one that
   * ScoreEventRewardsDialogPresenterFactory uses.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Words2ZTrackHelper> ztrackHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RichNotificationConfig> richNotificationConfigProvider;

  /**
   * The wwf3 imageloader type, from the import; the rewards presenter factory uses a different
   * ImageLoaderManager from the words2 package.
   */
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  /**
   * Separate binding from the ZTrack helper above; both reach the manager, as two distinct
   * arguments.
   */
  private final Provider<ZTrackManager> ztrackManagerProvider;

  /**
   * The inline-notifications NotificationManager from the wwf3 import, not
   * android.app.NotificationManager.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The only provider not called directly in get(); it is wrapped in a Lazy so that GameCenter
   * creation waits until the manager first reads it.
   */
  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  private final Provider<RNHelper> reactNativeHelperProvider;

  /**
   * Takes one provider per dependency, in the same order get() passes them on.
   */
  public GameNotificationManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> applicationProvider, Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> rnSettingsManagerProvider,
      Provider<RNHelper> reactNativeHelperProvider) {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // as is and fails later, with a NullPointerException when get() calls it.
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert ztrackHelperProvider != null;
    this.ztrackHelperProvider = ztrackHelperProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert richNotificationConfigProvider != null;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert appIconBadgeManagerProvider != null;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    assert ztrackManagerProvider != null;
    this.ztrackManagerProvider = ztrackManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    // With assertions off, a null here is not caught at this point.
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert gameRepositoryProvider != null;
    this.gameRepositoryProvider = gameRepositoryProvider;
    assert moveRepositoryProvider != null;
    this.moveRepositoryProvider = moveRepositoryProvider;
    assert activityLifecycleListenerProvider != null;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    assert reactNativeEOSConfigProvider != null;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    assert rnSettingsManagerProvider != null;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    assert reactNativeHelperProvider != null;
    this.reactNativeHelperProvider = reactNativeHelperProvider;
  }

  /**
   * Each call builds a new manager; a single app-wide instance can only come from the component's
   * scoping, since this factory keeps none.
   */
  @Override
  public GameNotificationManager get() {
    // DoubleCheck.lazy makes a fresh Lazy on every get(), so each manager caches its own
    // GameCenter on its first read. The other seventeen providers are each called once here, left
    // to right.
    return new GameNotificationManager(activityManagerProvider.get(), applicationProvider.get(), localStorageProvider.get(),
        ztrackHelperProvider.get(), userCenterProvider.get(), exceptionLoggerProvider.get(), richNotificationConfigProvider.get(),
        imageLoaderManagerProvider.get(), appIconBadgeManagerProvider.get(), ztrackManagerProvider.get(),
        notificationManagerProvider.get(), DoubleCheck.lazy(gameCenterProvider), gameRepositoryProvider.get(),
        moveRepositoryProvider.get(), activityLifecycleListenerProvider.get(), reactNativeEOSConfigProvider.get(),
        rnSettingsManagerProvider.get(), reactNativeHelperProvider.get());
  }

  /**
   * Static entry point for the component. Its return type is the Factory interface, so callers see
   * only get().
   */
  public static Factory<GameNotificationManager> create(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> applicationProvider, Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> ztrackHelperProvider, Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> ztrackManagerProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider, Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNSettingsManager> rnSettingsManagerProvider,
      Provider<RNHelper> reactNativeHelperProvider) {
    // Hands the providers straight to the constructor in the same order, where the null assertions
    // run.
    return new GameNotificationManager_Factory(activityManagerProvider, applicationProvider, localStorageProvider,
        ztrackHelperProvider, userCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider,
        imageLoaderManagerProvider, appIconBadgeManagerProvider, ztrackManagerProvider, notificationManagerProvider,
        gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider,
        reactNativeEOSConfigProvider, rnSettingsManagerProvider, reactNativeHelperProvider);
  }
}
