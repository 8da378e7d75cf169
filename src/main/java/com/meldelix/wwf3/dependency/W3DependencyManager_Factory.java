/*
 * Dagger factory for W3DependencyManager. get pulls one value from each of four providers and
 * passes them to the constructor in repository, config, event bus, protocol order. It then runs
 * the members injector on the new object before returning it. create is a static entry point that
 * only wraps the constructor.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.dependency.DependencyEOSConfig;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.DependencyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3DependencyManager_Factory implements Factory<W3DependencyManager> {
  private final MembersInjector<W3DependencyManager> membersInjector;

  private final Provider<DependencyRepository> repositoryProvider;

  private final Provider<DependencyEOSConfig> configProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DependencyProtocol> protocolProvider;

  public W3DependencyManager_Factory(
      MembersInjector<W3DependencyManager> membersInjector,
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DependencyProtocol> protocolProvider) {
    // These asserts reject a missing provider only when assertions are enabled; otherwise a null
    // is stored and fails later inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert protocolProvider != null;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public W3DependencyManager get() {
    // Each call builds a new manager and calls every provider again, since this factory caches
    // nothing. Members injection happens after construction, so injected fields are set on a fully
    // built object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3DependencyManager(
            repositoryProvider.get(),
            configProvider.get(),
            eventBusProvider.get(),
            protocolProvider.get()));
  }

  /**
   * Static helper that returns a new factory holding the same five arguments.
   */
  public static Factory<W3DependencyManager> create(
      MembersInjector<W3DependencyManager> membersInjector,
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> configProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DependencyProtocol> protocolProvider) {
    return new W3DependencyManager_Factory(membersInjector, repositoryProvider, configProvider,
        eventBusProvider, protocolProvider);
  }
}
