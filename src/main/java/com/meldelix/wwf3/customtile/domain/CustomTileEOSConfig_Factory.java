/*
 * Dagger factory that builds a CustomTileEOSConfig from a provided EOSManager.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomTileEOSConfig_Factory implements Factory<CustomTileEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public CustomTileEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public CustomTileEOSConfig get() {
    // Builds a new config on every get(); keeping a single instance is left to whatever wraps this
    // factory.
    return new CustomTileEOSConfig(eosManagerProvider.get());
  }

  public static Factory<CustomTileEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new CustomTileEOSConfig_Factory(eosManagerProvider);
  }
}
