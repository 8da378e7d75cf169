/*
 * Factory for BlockUsersManager. It holds providers for the application and for
 * NetworkAccountManager, and on each get it takes one instance from each and passes them to the
 * package-private constructor. Every get therefore builds a new BlockUsersManager, which rereads
 * the blocked users from preferences. Any single instance comes from whoever caches the result.
 * The static create and newBlockUsersManager methods offer the same construction from providers or
 * from ready instances.
 */
package com.meldelix.wwf3.block.domain;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.networkaccount.domain.NetworkAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  private final Provider<WFApplication> appProvider;

  private final Provider<NetworkAccountManager> networkAccountManagerProvider;

  public BlockUsersManager_Factory(Provider<WFApplication> appProvider, Provider<NetworkAccountManager> networkAccountManagerProvider) {
    this.appProvider = appProvider;
    this.networkAccountManagerProvider = networkAccountManagerProvider;
  }

  @Override
  public BlockUsersManager get() {
    return provideInstance(appProvider, networkAccountManagerProvider);
  }

  public static BlockUsersManager provideInstance(Provider<WFApplication> appProvider, Provider<NetworkAccountManager> networkAccountManagerProvider) {
    // Both providers are read at call time, so each new manager receives whatever instances the
    // providers yield at that moment.
    return new BlockUsersManager(appProvider.get(), networkAccountManagerProvider.get());
  }

  public static BlockUsersManager_Factory create(Provider<WFApplication> appProvider, Provider<NetworkAccountManager> networkAccountManagerProvider) {
    return new BlockUsersManager_Factory(appProvider, networkAccountManagerProvider);
  }

  public static BlockUsersManager newBlockUsersManager(WFApplication app, NetworkAccountManager networkAccountManager) {
    return new BlockUsersManager(app, networkAccountManager);
  }
}
