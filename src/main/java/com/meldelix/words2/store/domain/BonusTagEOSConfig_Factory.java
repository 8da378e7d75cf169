/*
 * Builds BonusTagEOSConfig for the graph from an EOSManager provider and a Gson provider.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BonusTagEOSConfig_Factory implements Factory<BonusTagEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<Gson> gsonProvider;

  public BonusTagEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BonusTagEOSConfig get() {
    // Both dependencies are fetched from their providers on each call, in the order the
    // BonusTagEOSConfig constructor takes them.
    return new BonusTagEOSConfig(eosManagerProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved here.
   */
  public static Factory<BonusTagEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider) {
    return new BonusTagEOSConfig_Factory(eosManagerProvider, gsonProvider);
  }
}
