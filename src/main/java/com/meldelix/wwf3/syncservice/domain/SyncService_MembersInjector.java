/*
 * Fills the four @Inject fields of a SyncService from providers. injectMembers pulls one value
 * from each provider and hands it to a static setter. The setters write the package-private fields
 * directly, so this class has to sit in the same package as SyncService.
 */
package com.meldelix.wwf3.syncservice.domain;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.game.domain.GameSyncManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncService_MembersInjector(
      Provider<ConfigManager> configManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  /**
   * Returns the injector typed as the interface. It holds the providers and does not call them
   * until injectMembers runs.
   */
  public static MembersInjector<SyncService> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncService_MembersInjector(
        configManagerProvider, userCenterProvider, syncServiceManagerProvider, gameSyncManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    // The order follows the field list and no field depends on another, so the order has no
    // effect. All four fields must still be set before onStartCommand runs.
    injectMConfigManager(instance, configManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
  }

  public static void injectMConfigManager(
      SyncService instance, ConfigManager mConfigManager) {
    // These static setters let a caller inject a single field with a value it already holds.
    instance.configManager = mConfigManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMSyncServiceManager(
      SyncService instance, SyncServiceManager mSyncServiceManager) {
    instance.syncServiceManager = mSyncServiceManager;
  }

  public static void injectMGameSyncManager(
      SyncService instance, GameSyncManager mGameSyncManager) {
    instance.gameSyncManager = mGameSyncManager;
  }
}
