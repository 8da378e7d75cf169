/*
 * Supplies MoveProtocol for Dagger by resolving a W2MoveProtocol and passing it through the
 * module's static provideMoveProtocol, which returns it typed as the interface. The W2MoveProtocol
 * provider is asked once per get(), so whether requests share an instance depends on that
 * provider.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.words2.move.ui.MoveProtocol;
import com.meldelix.words2.move.ui.W2MoveProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideMoveProtocolFactory
    implements Factory<MoveProtocol> {
  private final W2ProtocolDxModule module;

  private final Provider<W2MoveProtocol> protocolProvider;

  public W2ProtocolDxModule_ProvideMoveProtocolFactory(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public MoveProtocol get() {
    return provideInstance(module, protocolProvider);
  }

  public static MoveProtocol provideInstance(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> protocolProvider) {
    return proxyProvideMoveProtocol(module, protocolProvider.get());
  }

  public static W2ProtocolDxModule_ProvideMoveProtocolFactory create(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> protocolProvider) {
    return new W2ProtocolDxModule_ProvideMoveProtocolFactory(module, protocolProvider);
  }

  public static MoveProtocol proxyProvideMoveProtocol(W2ProtocolDxModule instance,
      W2MoveProtocol protocol) {
    // A null result from the provider method fails here with a NullPointerException carrying this
    // message, rather than reaching the caller.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideMoveProtocol(protocol),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
