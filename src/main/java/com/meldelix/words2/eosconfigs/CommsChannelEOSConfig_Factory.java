/*
 * Dagger factory for CommsChannelEOSConfig. Each get() builds a new instance from the provider's
 * current EOSManager, and the factory holds none itself.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelEOSConfig_Factory implements Factory<CommsChannelEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public CommsChannelEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // This null check is an assert, so it takes effect only when the runtime enables assertions.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final CommsChannelEOSConfig get() {
    return new CommsChannelEOSConfig(eosManagerProvider.get());
  }

  public static Factory<CommsChannelEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new CommsChannelEOSConfig_Factory(eosManagerProvider);
  }
}
