/*
 * A Dagger factory for HUDEOSConfig: each get() takes an EventBus from the provider and builds a
 * new instance, whose constructor registers for events and loads the HUD optimization.
 */
package com.meldelix.words2.ui.hud;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HUDEOSConfig_Factory implements Factory<HUDEOSConfig> {
  private final Provider<EventBus> eventBusProvider;
  public HUDEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }
  
  @Override
  public final HUDEOSConfig get() {
    return new HUDEOSConfig(eventBusProvider.get());
  }
  
  public static Factory<HUDEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new HUDEOSConfig_Factory(eventBusProvider);
  }
}
