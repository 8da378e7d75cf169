/*
 * Dagger Factory that supplies W3DependencyManager. It holds providers for the repository, config,
 * event bus and protocol. It resolves all four on each get() and passes them to the constructor in
 * that order. It keeps no instance of its own, so any single-instance behaviour has to come from
 * whatever holds this factory. The static helpers build either the Factory or the manager
 * directly.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.domain.DependencyEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.DependencyRepository;
import com.meldelix.words2.dependency.DependencyProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DependencyManager_Factory implements Factory<W3DependencyManager> {
  private final Provider<DependencyRepository> repositoryProvider;

  private final Provider<DependencyEOSConfig> configProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DependencyProtocol> protocolProvider;

  public W3DependencyManager_Factory(Provider<DependencyRepository> repositoryProvider, Provider<DependencyEOSConfig> configProvider, Provider<EventBus> eventBusProvider, Provider<DependencyProtocol> protocolProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.eventBusProvider = eventBusProvider;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public final W3DependencyManager get() {
    return provideInstance(repositoryProvider, configProvider, eventBusProvider, protocolProvider);
  }

  public static W3DependencyManager provideInstance(Provider<DependencyRepository> repositoryProvider, Provider<DependencyEOSConfig> configProvider, Provider<EventBus> eventBusProvider, Provider<DependencyProtocol> protocolProvider) {
    // Each call yields a new manager with freshly resolved dependencies; the argument order must
    // match the W3DependencyManager constructor.
    return new W3DependencyManager(repositoryProvider.get(), configProvider.get(), eventBusProvider.get(), protocolProvider.get());
  }

  public static W3DependencyManager_Factory create(Provider<DependencyRepository> repositoryProvider, Provider<DependencyEOSConfig> configProvider, Provider<EventBus> eventBusProvider, Provider<DependencyProtocol> protocolProvider) {
    // Wraps the four providers for use in a dependency graph.
    return new W3DependencyManager_Factory(repositoryProvider, configProvider, eventBusProvider, protocolProvider);
  }

  public static W3DependencyManager newW3DependencyManager(DependencyRepository repository, DependencyEOSConfig dependencyEOSConfig, EventBus eventBus, DependencyProtocol dependencyProtocol) {
    // Construction from already-resolved values, with no provider lookups.
    return new W3DependencyManager(repository, dependencyEOSConfig, eventBus, dependencyProtocol);
  }
}
