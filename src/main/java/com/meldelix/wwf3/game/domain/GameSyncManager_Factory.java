/*
 * Dagger Factory for GameSyncManager, which takes twenty dependencies. It keeps one Provider per
 * dependency, and get hands them to provideInstance, which resolves each provider and passes the
 * values positionally to the GameSyncManager constructor. The same twenty-slot order is repeated
 * in the constructor, get, provideInstance, create and newGameSyncManager. Adding, removing or
 * reordering a dependency therefore means changing all five in step with the GameSyncManager
 * constructor.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSyncManager_Factory implements Factory<GameSyncManager> {
  /**
   * Providers are held rather than their values, so dependencies are resolved each time get runs,
   * not once when the factory is built.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  /**
   * Asks for the concrete Words2Application type rather than a general context, matching the
   * constructor parameter exactly.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Typed only as String. It fills the tenth constructor slot, between the exception logger and
   * the config manager, and must keep that position in every method here.
   */
  private final Provider<String> stringProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * GameNotificationManager and ReconcileGamesEOSConfig are types from this same package, which is
   * why they appear without an import.
   */
  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Resolving this provider yields a ReconcileGamesEOSConfig whose constructor has already run
   * initialize. Its reconcile and logging flags are therefore loaded before GameSyncManager
   * receives it.
   */
  private final Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;

  private final Provider<W2ShortcutManager> shortcutManagerProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  /**
   * Only stores the providers, so no dependency is created until get is called. Because all twenty
   * provider types differ, swapping two arguments here or in create fails to compile rather than
   * silently wiring the wrong dependency.
   */
  public GameSyncManager_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> stringProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.stringProvider = stringProvider;
    this.configManagerProvider = configManagerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reconcileGamesEOSConfigProvider = reconcileGamesEOSConfigProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public GameSyncManager get() {
    // Each call builds a brand-new GameSyncManager and re-resolves all twenty providers. If only
    // one instance should exist, that scoping has to come from whatever holds this factory.
    return provideInstance(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, exceptionLoggerProvider, stringProvider, configManagerProvider, gameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileGamesEOSConfigProvider, shortcutManagerProvider, gameListCacheProvider, rnHelperProvider, userPreferencesProvider);
  }

  public static GameSyncManager provideInstance(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> stringProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    // Java evaluates these arguments left to right, from userCenter first to userPreferences last.
    // Any side effects of creating one dependency, such as the EOS config reading its flags,
    // happen before the next one is requested.
    return new GameSyncManager(userCenterProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), applicationProvider.get(), trackManagerProvider.get(), gameRepositoryProvider.get(), eventBusProvider.get(), featureManagerProvider.get(), exceptionLoggerProvider.get(), stringProvider.get(), configManagerProvider.get(), gameNotificationManagerProvider.get(), moveManagerProvider.get(), gameObserversProvider.get(), moveRepositoryProvider.get(), reconcileGamesEOSConfigProvider.get(), shortcutManagerProvider.get(), gameListCacheProvider.get(), rnHelperProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same twenty providers in the same order.
   */
  public static GameSyncManager_Factory create(Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> stringProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider, Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider, Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new GameSyncManager_Factory(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, exceptionLoggerProvider, stringProvider, configManagerProvider, gameNotificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileGamesEOSConfigProvider, shortcutManagerProvider, gameListCacheProvider, rnHelperProvider, userPreferencesProvider);
  }

  /**
   * Skips the providers and builds from instances the caller has already resolved. The argument
   * order must match the constructor exactly, as in provideInstance.
   */
  public static GameSyncManager newGameSyncManager(Words2UserCenter userCenter,
      GameCenter gameCenter, ILocalStorage localStorage, Words2Application application,
      ZTrackManager trackManager, GameRepository gameRepository, EventBus eventBus,
      FeatureManager featureManager, ExceptionLogger exceptionLogger, String string,
      ConfigManager configManager, GameNotificationManager gameNotificationManager,
      MoveManager moveManager, GameObservers gameObservers, MoveRepository moveRepository,
      ReconcileGamesEOSConfig reconcileGamesEOSConfig, W2ShortcutManager shortcutManager,
      GameListCache gameListCache, RNHelper rnHelper, Words2UserPreferences userPreferences) {
    return new GameSyncManager(userCenter, gameCenter, localStorage, application, trackManager, gameRepository, eventBus, featureManager, exceptionLogger, string, configManager, gameNotificationManager, moveManager, gameObservers, moveRepository, reconcileGamesEOSConfig, shortcutManager, gameListCache, rnHelper, userPreferences);
  }
}
