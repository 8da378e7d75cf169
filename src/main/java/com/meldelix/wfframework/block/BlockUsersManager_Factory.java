/*
 * Builds a BlockUsersManager from the event bus, the application and the remote service, each
 * taken from its provider.
 */
package com.meldelix.wfframework.block;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BlockUsersManager_Factory implements Factory<BlockUsersManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<WFApplication> appProvider;
  private final Provider<IRemoteService> remoteServiceProvider;

  public BlockUsersManager_Factory(Provider<EventBus> eventBusProvider, Provider<WFApplication> appProvider, Provider<IRemoteService> remoteServiceProvider) {
    this.eventBusProvider = eventBusProvider;
    this.appProvider = appProvider;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public BlockUsersManager get() {
    // Every call makes a new BlockUsersManager and calls get on each provider once, so whether
    // instances are shared is decided by the binding's scope, not here.
    return new BlockUsersManager(eventBusProvider.get(), appProvider.get(), remoteServiceProvider.get());
  }

  /**
   * Gives the same result as the constructor.
   */
  public static Factory<BlockUsersManager> create(Provider<EventBus> eventBusProvider, Provider<WFApplication> appProvider, Provider<IRemoteService> remoteServiceProvider) {
    return new BlockUsersManager_Factory(eventBusProvider, appProvider, remoteServiceProvider);
  }
}
