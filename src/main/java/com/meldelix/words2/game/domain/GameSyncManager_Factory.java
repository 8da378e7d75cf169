/*
 * Builds GameSyncManager instances for dependency injection from twenty-two providers, one for
 * each constructor parameter. Two of them match sibling factories in this package: a
 * GameCenter_Factory fits gameCenterProvider and a GameObservers_Factory fits
 * gameObserversProvider. With those in place, building one GameSyncManager also builds a
 * GameCenter from that factory's own thirteen providers. The constructor only stores the
 * providers; get resolves all twenty-two in parameter order and hands them to a new
 * GameSyncManager, caching nothing. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.game.domain.ReconcileGamesEOSConfig;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory<GameSyncManager> makes this itself a Provider<GameSyncManager>, usable
 * wherever one is expected.
 */
public final class GameSyncManager_Factory implements Factory<GameSyncManager> {
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * Asked once per get. If this is a bare GameCenter_Factory, each GameSyncManager receives a
   * fresh GameCenter; sharing one GameCenter needs a provider that returns the same instance.
   */
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ZTrackManager> trackManagerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * The only dependency of plain type String, so the text it yields depends entirely on the
   * provider passed in; the type alone does not single out one value.
   */
  private final Provider<String> applicationNameProvider;
  private final Provider<ConfigManager> configManagerProvider;
  /**
   * Typed GameNotificationManager, unlike the INotificationManager that GameCenter_Factory takes
   * under the same field name, so the two fields ask for different types despite the shared name.
   */
  private final Provider<GameNotificationManager> notificationManagerProvider;
  private final Provider<MoveManager> moveManagerProvider;
  /**
   * If a GameObservers_Factory is passed here, each GameSyncManager gets its own newly made
   * GameObservers object.
   */
  private final Provider<GameObservers> gameObserversProvider;
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<ReconcileGamesEOSConfig> reconcileConfigProvider;
  private final Provider<W2ShortcutManager> shortcutManagerProvider;
  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;
  private final Provider<GameListCache> gameListCacheProvider;
  private final Provider<RNHelper> reactHelperProvider;

  /**
   * Only stores the providers and calls none of them, so this factory can exist before any of the
   * objects they supply have been created.
   */
  public GameSyncManager_Factory(Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<FeatureManager> featureManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> applicationNameProvider, Provider<ConfigManager> configManagerProvider, Provider<GameNotificationManager> notificationManagerProvider, Provider<MoveManager> moveManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ReconcileGamesEOSConfig> reconcileConfigProvider, Provider<W2ShortcutManager> shortcutManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider, Provider<GameListCache> gameListCacheProvider, Provider<RNHelper> reactHelperProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.configManagerProvider = configManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reconcileConfigProvider = reconcileConfigProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.reactHelperProvider = reactHelperProvider;
  }

  @Override
  public GameSyncManager get() {
    // Arguments are evaluated left to right, from userCenterProvider to reactHelperProvider; a
    // throwing provider stops the rest and no GameSyncManager is made. When gameCenterProvider is
    // a GameCenter_Factory, asking it here in turn resolves all thirteen GameCenter dependencies.
    return new GameSyncManager(userCenterProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), applicationProvider.get(), trackManagerProvider.get(), inventoryManagerProvider.get(), gameRepositoryProvider.get(), eventBusProvider.get(), featureManagerProvider.get(), claimableManagerProvider.get(), exceptionLoggerProvider.get(), applicationNameProvider.get(), configManagerProvider.get(), notificationManagerProvider.get(), moveManagerProvider.get(), gameObserversProvider.get(), moveRepositoryProvider.get(), reconcileConfigProvider.get(), shortcutManagerProvider.get(), customTilesRepositoryProvider.get(), gameListCacheProvider.get(), reactHelperProvider.get());
  }

  public static Factory<GameSyncManager> create(Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<GameRepository> gameRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<FeatureManager> featureManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<String> applicationNameProvider, Provider<ConfigManager> configManagerProvider, Provider<GameNotificationManager> notificationManagerProvider, Provider<MoveManager> moveManagerProvider, Provider<GameObservers> gameObserversProvider, Provider<MoveRepository> moveRepositoryProvider, Provider<ReconcileGamesEOSConfig> reconcileConfigProvider, Provider<W2ShortcutManager> shortcutManagerProvider, Provider<W2CustomTilesRepository> customTilesRepositoryProvider, Provider<GameListCache> gameListCacheProvider, Provider<RNHelper> reactHelperProvider) {
    // Equivalent to the constructor with the same twenty-two providers in the same order.
    return new GameSyncManager_Factory(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, inventoryManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, claimableManagerProvider, exceptionLoggerProvider, applicationNameProvider, configManagerProvider, notificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileConfigProvider, shortcutManagerProvider, customTilesRepositoryProvider, gameListCacheProvider, reactHelperProvider);
  }
}
