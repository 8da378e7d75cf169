/*
 * Dagger factory behind the module's provides method. get fetches a W3DependencyProtocol from its
 * provider, passes it through the static provideDependencyProtocol, and returns the result as a
 * DependencyProtocol.
 */
package com.meldelix.wwf3.dependency.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.wwf3.dependency.W3DependencyProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory
    implements Factory<DependencyProtocol> {
  private final W3DependencyProtocolDxModule module;

  private final Provider<W3DependencyProtocol> protocolProvider;

  public W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    assert module != null;
    this.module = module;
    assert protocolProvider != null;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public DependencyProtocol get() {
    // A null from the module method becomes a NullPointerException with this message, so null
    // never reaches consumers. No scoping is applied here: the module method is called on every
    // get.
    return Preconditions.checkNotNull(
        W3DependencyProtocolDxModule.provideDependencyProtocol(protocolProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DependencyProtocol> create(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    return new W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(module,
        protocolProvider);
  }
}
