/*
 * Dagger factory for EntryNotifEOSConfig. create() wraps an EOSManager provider, and each get()
 * builds a new config from that provider's current value.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifEOSConfig_Factory implements Factory<EntryNotifEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public EntryNotifEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // The assert is skipped unless assertions are enabled at runtime.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final EntryNotifEOSConfig get() {
    return new EntryNotifEOSConfig(eosManagerProvider.get());
  }

  public static Factory<EntryNotifEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new EntryNotifEOSConfig_Factory(eosManagerProvider);
  }
}
