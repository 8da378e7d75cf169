/*
 * Dagger factory that builds a new RateMeEOSConfig on each get from its provider's EOSManager. Any
 * single-instance caching for the @Singleton class has to happen outside this factory.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateMeEOSConfig_Factory implements Factory<RateMeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public RateMeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public RateMeEOSConfig get() {
    return new RateMeEOSConfig(eosManagerProvider.get());
  }

  public static Factory<RateMeEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new RateMeEOSConfig_Factory(eosManagerProvider);
  }
}
