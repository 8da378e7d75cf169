/*
 * Supplies DependencyManager to Dagger by resolving a DependencyRepository, a DependencyEOSConfig
 * and an EventBus from providers and passing them to the injected constructor in that order.
 */
package com.meldelix.words2.dependency;

import com.meldelix.words2.base.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyManager_Factory implements Factory<DependencyManager> {
  private final Provider<DependencyRepository> repositoryProvider;
  private final Provider<DependencyEOSConfig> eosConfigProvider;
  private final Provider<EventBus> eventBusProvider;

  public DependencyManager_Factory(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider) {
    // Checked only with assertions enabled; without them a null provider fails on the first get
    // call.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DependencyManager get() {
    // Each get builds a fresh manager; its constructor only stores the dependencies and creates
    // empty maps, so task states read as Invalid until initialize loads the EOS configuration.
    return new DependencyManager(
        repositoryProvider.get(), eosConfigProvider.get(), eventBusProvider.get());
  }

  public static Factory<DependencyManager> create(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider,
      Provider<EventBus> eventBusProvider) {
    return new DependencyManager_Factory(repositoryProvider, eosConfigProvider, eventBusProvider);
  }
}
