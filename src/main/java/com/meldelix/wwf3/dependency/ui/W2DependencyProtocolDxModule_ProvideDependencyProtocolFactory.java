/*
 * Dagger factory that resolves DependencyProtocol. It gets a W2DependencyProtocol from its
 * provider and passes it through the module's static provides method. get, provideInstance and
 * proxyProvideDependencyProtocol form one chain, each a step closer to that call.
 */
package com.meldelix.wwf3.dependency.ui;

import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.dependency.W2DependencyProtocol;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory implements Factory<DependencyProtocol> {
  private final W2DependencyProtocolDxModule module;

  private final Provider<W2DependencyProtocol> protocolProvider;

  public W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {  
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override 
  public DependencyProtocol get() {  
    return provideInstance(module, protocolProvider);
  }

  public static DependencyProtocol provideInstance(W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {  
    // The provider is queried on every call; any single-instance behaviour comes from the scoping
    // around this factory.
    return proxyProvideDependencyProtocol(module, protocolProvider.get());
  }

  public static W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory create(W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {  
    return new W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(module, protocolProvider);
  }

  public static DependencyProtocol proxyProvideDependencyProtocol(W2DependencyProtocolDxModule instance, W2DependencyProtocol protocol) {  
    // A null from the provides method fails here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        W2DependencyProtocolDxModule.provideDependencyProtocol(protocol), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
