/*
 * Builds DiscoverOptOutEOSConfig instances on demand by keeping a provider for the EOSManager and
 * resolving it only inside get. The static create method wraps the constructor and returns the
 * factory typed as Factory.
 */
package com.meldelix.wwf3.discover.domain;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverOptOutEOSConfig_Factory implements Factory<DiscoverOptOutEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public DiscoverOptOutEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public DiscoverOptOutEOSConfig get() {
    // Each call builds a new config, and that config reads master_on again in its own constructor.
    return new DiscoverOptOutEOSConfig(eosManagerProvider.get());
  }

  public static Factory<DiscoverOptOutEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new DiscoverOptOutEOSConfig_Factory(eosManagerProvider);
  }
}
