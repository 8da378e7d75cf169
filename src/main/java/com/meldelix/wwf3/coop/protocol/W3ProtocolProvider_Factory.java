/*
 * Builds a W3ProtocolProvider by pulling one CoopProtocol and one DependencyProtocol from the
 * stored providers each time get() is called. create() is the static entry point that wires the
 * two providers in, and nothing is resolved until get().
 */
package com.meldelix.wwf3.coop.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProtocolProvider_Factory implements Factory<W3ProtocolProvider> {
  private final Provider<CoopProtocol> coopProtocolProvider;

  private final Provider<DependencyProtocol> dependencyProtocolProvider;

  public W3ProtocolProvider_Factory(
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside get().
    assert coopProtocolProvider != null;
    this.coopProtocolProvider = coopProtocolProvider;
    assert dependencyProtocolProvider != null;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
  }

  @Override
  public final W3ProtocolProvider get() {
    // Both providers are asked anew on each call, so whether instances are shared depends on how
    // those providers are scoped, not on this factory.
    return new W3ProtocolProvider(coopProtocolProvider.get(), dependencyProtocolProvider.get());
  }

  public static Factory<W3ProtocolProvider> create(
      Provider<CoopProtocol> coopProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    return new W3ProtocolProvider_Factory(coopProtocolProvider, dependencyProtocolProvider);
  }
}
