/*
 * Builds a new FABEOSConfig from the event bus provider on each get(); because its constructor
 * runs initialize(), each instance reads the "wwf2_fab" optimization as it is created.
 */
package com.meldelix.words2.fab.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FABEOSConfig_Factory implements Factory<FABEOSConfig> {
  private final Provider<EventBus> eventBusProvider;

  public FABEOSConfig_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FABEOSConfig get() {
    return new FABEOSConfig(eventBusProvider.get());
  }

  public static Factory<FABEOSConfig> create(Provider<EventBus> eventBusProvider) {
    return new FABEOSConfig_Factory(eventBusProvider);
  }
}
