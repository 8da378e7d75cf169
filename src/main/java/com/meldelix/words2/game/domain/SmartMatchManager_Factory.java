/*
 * Creates a new SmartMatchManager on each get call, using whatever EventBus the provider returns
 * at that moment; the constructor and create only store the provider.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchManager_Factory implements Factory<SmartMatchManager> {
  private final Provider<EventBus> eventBusProvider;

  public SmartMatchManager_Factory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SmartMatchManager get() {
    return new SmartMatchManager(eventBusProvider.get());
  }

  public static Factory<SmartMatchManager> create(Provider<EventBus> eventBusProvider) {
    return new SmartMatchManager_Factory(eventBusProvider);
  }
}
