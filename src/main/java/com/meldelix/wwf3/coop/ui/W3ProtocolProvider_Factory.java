/*
 * Dagger factory that wraps a CoopProtocol from its provider in a new W3ProtocolProvider each time
 * get() is called.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.wwf3.coop.protocol.W3ProtocolProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3ProtocolProvider_Factory implements Factory<W3ProtocolProvider> {
  private final Provider<CoopProtocol> protocolProvider;

  public W3ProtocolProvider_Factory(Provider<CoopProtocol> protocolProvider) {
    this.protocolProvider = protocolProvider;
  }

  @Override
  public W3ProtocolProvider get() {
    return provideInstance(protocolProvider);
  }

  public static W3ProtocolProvider provideInstance(Provider<CoopProtocol> protocolProvider) {
    // The provider is asked for a protocol on every call, and the result goes straight into the
    // constructor.
    return new W3ProtocolProvider(protocolProvider.get());
  }

  public static W3ProtocolProvider_Factory create(Provider<CoopProtocol> protocolProvider) {
    return new W3ProtocolProvider_Factory(protocolProvider);
  }

  /**
   * Direct construction from an existing protocol, without a provider.
   */
  public static W3ProtocolProvider newW3ProtocolProvider(CoopProtocol protocol) {
    return new W3ProtocolProvider(protocol);
  }
}
