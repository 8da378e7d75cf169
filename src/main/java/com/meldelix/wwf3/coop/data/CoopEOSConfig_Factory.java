/*
 * Builds a CoopEOSConfig for Dagger from an EOSManager and the Words2Application, fetching both
 * from their providers each time get is called.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopEOSConfig_Factory implements Factory<CoopEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<Words2Application> appContextProvider;

  public CoopEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<Words2Application> appContextProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public CoopEOSConfig get() {
    // The providers are asked in constructor order, eosManager first, and each call constructs a
    // new CoopEOSConfig.
    return new CoopEOSConfig(eosManagerProvider.get(), appContextProvider.get());
  }

  public static Factory<CoopEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<Words2Application> appContextProvider) {
    return new CoopEOSConfig_Factory(eosManagerProvider, appContextProvider);
  }
}
