/*
 * Creates SyncServiceManager instances for Dagger from three providers. get and provideInstance
 * ask each provider for a value and call the package-private constructor. So every call builds a
 * new manager and repeats the constructor's alarm cancel. create wraps the providers, and
 * newSyncServiceManager builds a manager from values the caller already has.
 */
package com.meldelix.wwf3.syncservice.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncServiceManager_Factory implements Factory<SyncServiceManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncServiceManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  /**
   * Each call draws fresh values from the providers. Sharing one manager is left to whatever scope
   * wraps this factory.
   */
  @Override
  public SyncServiceManager get() {
    return provideInstance(
        configManagerProvider, applicationProvider, gameSyncManagerProvider);
  }

  public static SyncServiceManager provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncServiceManager(
        configManagerProvider.get(), applicationProvider.get(), gameSyncManagerProvider.get());
  }

  public static SyncServiceManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncServiceManager_Factory(
        configManagerProvider, applicationProvider, gameSyncManagerProvider);
  }

  /**
   * Lets callers outside the package reach the package-private constructor without going through
   * providers.
   */
  public static SyncServiceManager newSyncServiceManager(
      ConfigManager configManager,
      Words2Application application,
      GameSyncManager gameSyncManager) {
    return new SyncServiceManager(configManager, application, gameSyncManager);
  }
}
