/*
 * Dagger factory that builds a W3SoloSeriesEOSConfig from the EOSManager and EconomyManager
 * providers, resolving both only when get is called.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesEOSConfig_Factory implements Factory<W3SoloSeriesEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public W3SoloSeriesEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<EconomyManager> economyManagerProvider) {  
    // Assert statements, so these checks run only when assertions are enabled.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public W3SoloSeriesEOSConfig get() {  
    // This method caches nothing: each call constructs a new config and pulls fresh values from
    // both providers.
    return new W3SoloSeriesEOSConfig(
        eosManagerProvider.get(), 
        economyManagerProvider.get());
  }

  public static Factory<W3SoloSeriesEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<EconomyManager> economyManagerProvider) {  
    return new W3SoloSeriesEOSConfig_Factory(eosManagerProvider, economyManagerProvider);
  }
}
