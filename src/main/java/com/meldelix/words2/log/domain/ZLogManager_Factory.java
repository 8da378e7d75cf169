/*
 * Dagger factory that keeps providers for the log provider, the server time provider and the event
 * bus, and asks them for values only inside get. Each get call builds a new ZLogManager, so any
 * sharing of one instance has to come from outside this class.
 */
package com.meldelix.words2.log.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZLogManager_Factory implements Factory<ZLogManager> {
  private final Provider<WFLogProvider> logProviderProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<EventBus> eventBusProvider;

  public ZLogManager_Factory(Provider<WFLogProvider> logProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<EventBus> eventBusProvider) {
    this.logProviderProvider = logProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ZLogManager get() {
    // The arguments are positional and must follow ZLogManager's constructor order: log provider,
    // server time provider, event bus.
    return new ZLogManager(logProviderProvider.get(), serverTimeProviderProvider.get(), eventBusProvider.get());
  }

  public static Factory<ZLogManager> create(Provider<WFLogProvider> logProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<EventBus> eventBusProvider) {
    // create does the same as the constructor and adds nothing.
    return new ZLogManager_Factory(logProviderProvider, serverTimeProviderProvider, eventBusProvider);
  }
}
