/*
 * Dagger factory for the module's provideW3Protocol method. get() resolves the three providers,
 * calls the method on the module instance held here, and rejects a null result. create builds the
 * factory; proxyProvideW3Protocol is the shared path that performs the call and the null check.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3ProtocolDxModule_ProvideW3ProtocolFactory implements Factory<CoopProtocol> {
  private final W3ProtocolDxModule module;

  private final Provider<RNHelper> helperProvider;

  private final Provider<RNPartyBridge.IDelegate> delegateProvider;

  private final Provider<CoopUtils> utilsProvider;

  public W3ProtocolDxModule_ProvideW3ProtocolFactory(W3ProtocolDxModule module, Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.delegateProvider = delegateProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CoopProtocol get() {
    return provideInstance(module, helperProvider, delegateProvider, utilsProvider);
  }

  /**
   * Each provider's get() is called once per request, so fresh dependencies can reach each new
   * protocol.
   */
  public static CoopProtocol provideInstance(W3ProtocolDxModule module, Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    return proxyProvideW3Protocol(module, helperProvider.get(), delegateProvider.get(), utilsProvider.get());
  }

  public static W3ProtocolDxModule_ProvideW3ProtocolFactory create(W3ProtocolDxModule module, Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    return new W3ProtocolDxModule_ProvideW3ProtocolFactory(module, helperProvider, delegateProvider, utilsProvider);
  }

  public static CoopProtocol proxyProvideW3Protocol(W3ProtocolDxModule instance, RNHelper rnHelper, RNPartyBridge.IDelegate delegate, CoopUtils coopUtils) {
    // If the module returned null, checkNotNull would throw NullPointerException with this
    // message. As shown, the module always returns a new object.
    return Preconditions.checkNotNull(instance.provideW3Protocol(rnHelper, delegate, coopUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
