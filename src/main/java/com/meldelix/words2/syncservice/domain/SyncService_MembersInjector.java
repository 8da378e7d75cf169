/*
 * Dagger members injector for SyncService. It holds one provider per injected field, and
 * injectMembers resolves each one and writes it through a static setter for that field. The static
 * setters can also be called on their own to set a single field. Each setter uses plain
 * assignment, so the target fields must stay visible within this package.
 */
package com.meldelix.words2.syncservice.domain;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.game.domain.GameSyncManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<SyncServiceManager> syncServiceManagerProvider;
  private final Provider<GameSyncManager> gameSyncManagerProvider;

  public SyncService_MembersInjector(Provider<ConfigManager> configManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.gameSyncManagerProvider = gameSyncManagerProvider;
  }

  public static MembersInjector<SyncService> create(Provider<ConfigManager> configManagerProvider, Provider<IUserCenter> userCenterProvider, Provider<SyncServiceManager> syncServiceManagerProvider, Provider<GameSyncManager> gameSyncManagerProvider) {
    return new SyncService_MembersInjector(configManagerProvider, userCenterProvider, syncServiceManagerProvider, gameSyncManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    injectMConfigManager(instance, configManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMGameSyncManager(instance, gameSyncManagerProvider.get());
  }

  /**
   * The setter's name keeps an M prefix, while the field it writes is configManager with no
   * prefix; the same holds for the three setters below.
   */
  public static void injectMConfigManager(SyncService instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter userCenter) {
    instance.userCenter = userCenter;
  }

  public static void injectMSyncServiceManager(SyncService instance, SyncServiceManager syncServiceManager) {
    instance.syncServiceManager = syncServiceManager;
  }

  public static void injectMGameSyncManager(SyncService instance, GameSyncManager gameSyncManager) {
    instance.gameSyncManager = gameSyncManager;
  }
}
