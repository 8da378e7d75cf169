/*
 * Dagger Factory behind the DependencyProtocol binding. get() pulls a W2DependencyProtocol from
 * the provider, passes it through the module's static provideDependencyProtocol, and rejects a
 * null result.
 */
package com.meldelix.words2.dependency.protocol;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.W2DependencyProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory implements Factory<DependencyProtocol> {
  private final W2DependencyProtocolDxModule module;

  private final Provider<W2DependencyProtocol> protocolProvider;

  public W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W2DependencyProtocolDxModule module,
      Provider<W2DependencyProtocol> protocolProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert protocolProvider != null;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public final DependencyProtocol get() {
    // A null return throws a NullPointerException carrying this message, so null never reaches an
    // injection site.
    return Preconditions.checkNotNull(
        W2DependencyProtocolDxModule.provideDependencyProtocol(protocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DependencyProtocol> create(
      W2DependencyProtocolDxModule module,
      Provider<W2DependencyProtocol> protocolProvider) {
    return new W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(module, protocolProvider);
  }
}
