/*
 * Builds ZLogManager instances for Dagger from three providers, one for each constructor argument.
 */
package com.meldelix.wfframework.zlog;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.network.log.WFLogProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLogManager_Factory implements Factory<ZLogManager> {
  private final Provider<WFLogProvider> wfLogProviderSource;

  private final Provider<ServerTimeProvider> serverTimeProviderSource;

  private final Provider<EventBus> eventBusSource;

  public ZLogManager_Factory(Provider<WFLogProvider> wfLogProviderSource,
      Provider<ServerTimeProvider> serverTimeProviderSource,
      Provider<EventBus> eventBusSource) {  
    // With assertions enabled, a null provider is rejected when the factory is constructed.
    assert wfLogProviderSource != null;
    this.wfLogProviderSource = wfLogProviderSource;
    assert serverTimeProviderSource != null;
    this.serverTimeProviderSource = serverTimeProviderSource;
    assert eventBusSource != null;
    this.eventBusSource = eventBusSource;
  }

  @Override
  public ZLogManager get() {  
    // Each call resolves all three providers and builds a new ZLogManager, so the event bus
    // registration in its constructor runs again for every instance.
    return new ZLogManager(wfLogProviderSource.get(), serverTimeProviderSource.get(), eventBusSource.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ZLogManager> create(Provider<WFLogProvider> wfLogProviderSource, Provider<ServerTimeProvider> serverTimeProviderSource, Provider<EventBus> eventBusSource) {  
    return new ZLogManager_Factory(wfLogProviderSource, serverTimeProviderSource, eventBusSource);
  }
}
