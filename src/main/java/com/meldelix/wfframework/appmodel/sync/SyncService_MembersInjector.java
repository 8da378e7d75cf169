package com.meldelix.wfframework.appmodel.sync;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The constructor and create only keep the four providers, and nothing is fetched from them until
 * injectMembers runs.
 */
public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<IGameCenter> gameCenterProvider;

  private final Provider<SyncServiceManager> syncServiceManagerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SyncService_MembersInjector(
      Provider<IGameCenter> gameCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.gameCenterProvider = gameCenterProvider;
    this.syncServiceManagerProvider = syncServiceManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Gives the same result as calling the constructor with the four providers.
   */
  public static MembersInjector<SyncService> create(
      Provider<IGameCenter> gameCenterProvider,
      Provider<SyncServiceManager> syncServiceManagerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SyncService_MembersInjector(
        gameCenterProvider, syncServiceManagerProvider, userCenterProvider, configManagerProvider);
  }

  /**
   * Calls get on each provider once, in the order game center, sync service manager, user center,
   * config manager, and assigns each result to the matching field of the given SyncService.
   * Whether repeated injections share instances depends on how each provider is scoped. The
   * instance must already exist, since this only fills its fields.
   */
  @Override
  public void injectMembers(SyncService instance) {
    injectMGameCenter(instance, gameCenterProvider.get());
    injectMSyncServiceManager(instance, syncServiceManagerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Each static inject method writes one field directly and checks nothing, so a null argument
   * leaves that field null. The SyncService fields must therefore be reachable from this package.
   */
  public static void injectMGameCenter(SyncService instance, IGameCenter mGameCenter) {
    instance.mGameCenter = mGameCenter;
  }

  public static void injectMSyncServiceManager(SyncService instance, SyncServiceManager mSyncServiceManager) {
    instance.mSyncServiceManager = mSyncServiceManager;
  }

  public static void injectMUserCenter(SyncService instance, IUserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMConfigManager(SyncService instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
