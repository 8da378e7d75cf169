/*
 * Builds DependencyEOSConfig instances for Dagger's injection graph, pulling an EOSManager and a
 * DependencyPreconditionFactory from their providers each time get is called.
 */
package com.meldelix.words2.dependency;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.dependency.preconditions.DependencyPreconditionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyEOSConfig_Factory implements Factory<DependencyEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<DependencyPreconditionFactory> preconditionFactoryProvider;

  public DependencyEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException in get.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert preconditionFactoryProvider != null;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  @Override
  public DependencyEOSConfig get() {
    // No caching here: each call resolves both providers again and constructs a new config.
    return new DependencyEOSConfig(eosManagerProvider.get(), preconditionFactoryProvider.get());
  }

  public static Factory<DependencyEOSConfig> create(
      Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    return new DependencyEOSConfig_Factory(eosManagerProvider, preconditionFactoryProvider);
  }
}
