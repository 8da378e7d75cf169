/*
 * Dagger factory that builds a W3CoopProtocol from three providers: the helper, the party delegate
 * and the coop utilities. get() resolves each provider once and passes the three results to the
 * constructor.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CoopProtocol_Factory implements Factory<W3CoopProtocol> {
  private final Provider<RNHelper> helperProvider;

  private final Provider<RNPartyBridge.IDelegate> delegateProvider;

  private final Provider<CoopUtils> utilsProvider;

  public W3CoopProtocol_Factory(Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    this.helperProvider = helperProvider;
    this.delegateProvider = delegateProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public W3CoopProtocol get() {
    // Each call constructs a new protocol; this factory caches nothing.
    return provideInstance(helperProvider, delegateProvider, utilsProvider);
  }

  public static W3CoopProtocol provideInstance(Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    return new W3CoopProtocol(helperProvider.get(), delegateProvider.get(), utilsProvider.get());
  }

  public static W3CoopProtocol_Factory create(Provider<RNHelper> helperProvider, Provider<RNPartyBridge.IDelegate> delegateProvider, Provider<CoopUtils> utilsProvider) {
    return new W3CoopProtocol_Factory(helperProvider, delegateProvider, utilsProvider);
  }

  /**
   * Takes ready dependencies and skips the providers entirely.
   */
  public static W3CoopProtocol newW3CoopProtocol(RNHelper rnHelper, RNPartyBridge.IDelegate delegate, CoopUtils coopUtils) {
    return new W3CoopProtocol(rnHelper, delegate, coopUtils);
  }
}
