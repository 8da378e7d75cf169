/*
 * Dagger factory for SyncServiceManager, taking providers for the config manager, the application
 * and the game sync manager. Each get() resolves all three and constructs a new manager.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2Application> appProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncServiceManager_Factory(Provider<ConfigManager> configManagerProvider, Provider<Words2Application> appProvider, Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.appProvider = appProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  @Override
  public SyncServiceManager get() {
    // The providers are resolved left to right in constructor order: config manager, application,
    // then game sync manager. Resolving one may itself build other objects, so this is also the
    // order in which they are created.
    return new SyncServiceManager(configManagerProvider.get(), appProvider.get(), gameSyncManagerProvider.get());
  }

  public static Factory<SyncServiceManager> create(Provider<ConfigManager> configManagerProvider, Provider<Words2Application> appProvider, Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncServiceManager_Factory(configManagerProvider, appProvider, gameSyncManagerProvider);
  }
}
