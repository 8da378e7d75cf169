/*
 * Dagger factory for TosManager. It holds providers for the remote service and the TOS config. On
 * every get it takes one value from each and constructs a new TosManager, whose constructor
 * registers that instance with PopupManager under "TOS". create is a static way to build the
 * factory from the same two providers.
 */
package com.meldelix.words2.ui.tos;

import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosManager_Factory implements Factory<TosManager> {
  private final Provider<Words2HttpRemoteService> remoteServiceProvider;
  private final Provider<TosEOSConfig> eosConfigProvider;

  public TosManager_Factory(
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<TosEOSConfig> eosConfigProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null provider is
    // stored and get fails with a NullPointerException.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public final TosManager get() {
    return new TosManager(remoteServiceProvider.get(), eosConfigProvider.get());
  }

  public static Factory<TosManager> create(
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<TosEOSConfig> eosConfigProvider) {
    return new TosManager_Factory(remoteServiceProvider, eosConfigProvider);
  }
}
