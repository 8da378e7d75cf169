/*
 * Dagger factory for TosEOSConfig. Each call to get builds a new TosEOSConfig from the provider's
 * current EOSManager. create is a static way to build the factory from the same provider.
 */
package com.meldelix.words2.ui.tos;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosEOSConfig_Factory implements Factory<TosEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public TosEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // Java assertions only run when enabled. Otherwise a null provider is accepted here and fails
    // with a NullPointerException on the first get.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final TosEOSConfig get() {
    return new TosEOSConfig(eosManagerProvider.get());
  }

  public static Factory<TosEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new TosEOSConfig_Factory(eosManagerProvider);
  }
}
