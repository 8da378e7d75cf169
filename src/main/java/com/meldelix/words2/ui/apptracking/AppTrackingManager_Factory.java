/*
 * Dagger factory that builds a new AppTrackingManager on every get(), passing in the config its
 * provider returns at that call.
 */
package com.meldelix.words2.ui.apptracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingManager_Factory implements Factory<AppTrackingManager> {
  private final Provider<AppTrackingEOSConfig> eosConfigProvider;

  public AppTrackingManager_Factory(Provider<AppTrackingEOSConfig> eosConfigProvider) {
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public AppTrackingManager get() {
    // Each call reopens the preferences and reads the stored time again, because the constructor
    // does both.
    return new AppTrackingManager(eosConfigProvider.get());
  }

  public static Factory<AppTrackingManager> create(Provider<AppTrackingEOSConfig> eosConfigProvider) {
    return new AppTrackingManager_Factory(eosConfigProvider);
  }
}
