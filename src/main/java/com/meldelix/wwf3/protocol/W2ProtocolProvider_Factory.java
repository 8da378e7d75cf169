/*
 * Builds W2ProtocolProvider for Dagger from the move and dependency protocol providers, using the
 * two-argument constructor, so only those two protocols are registered. That constructor registers
 * into ProtocolMap, so each get() registers again. A second run for the same names is reported
 * through caughtException and leaves the first instances in place, unless ProtocolMap.clear() ran
 * in between.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProtocolProvider_Factory implements Factory<W2ProtocolProvider> {
  private final Provider<MoveProtocol> moveProtocolProvider;

  private final Provider<DependencyProtocol> dependencyProtocolProvider;

  public W2ProtocolProvider_Factory(Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    this.moveProtocolProvider = moveProtocolProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
  }

  @Override
  public W2ProtocolProvider get() {
    return provideInstance(moveProtocolProvider, dependencyProtocolProvider);
  }

  public static W2ProtocolProvider provideInstance(Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    // Both providers are resolved before construction, and the move protocol is registered first.
    return new W2ProtocolProvider(moveProtocolProvider.get(), dependencyProtocolProvider.get());
  }

  public static W2ProtocolProvider_Factory create(Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    return new W2ProtocolProvider_Factory(moveProtocolProvider, dependencyProtocolProvider);
  }

  public static W2ProtocolProvider newW2ProtocolProvider(MoveProtocol move,
      DependencyProtocol dependency) {
    return new W2ProtocolProvider(move, dependency);
  }
}
