/*
 * Dagger factory for BrandedSoloPlayEOSConfig: each get() asks the provider for an EOSManager and
 * constructs a new config. The factory itself keeps no instance.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayEOSConfig_Factory implements Factory<BrandedSoloPlayEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public BrandedSoloPlayEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // A Java assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, in get().
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final BrandedSoloPlayEOSConfig get() {
    return new BrandedSoloPlayEOSConfig(eosManagerProvider.get());
  }

  public static Factory<BrandedSoloPlayEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new BrandedSoloPlayEOSConfig_Factory(eosManagerProvider);
  }
}
