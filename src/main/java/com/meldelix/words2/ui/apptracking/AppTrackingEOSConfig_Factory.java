/*
 * Dagger factory that builds a new AppTrackingEOSConfig on each get(), using whatever EOSManager
 * its provider returns at that call.
 */
package com.meldelix.words2.ui.apptracking;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingEOSConfig_Factory implements Factory<AppTrackingEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public AppTrackingEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is not caught
    // here.
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public AppTrackingEOSConfig get() {
    return new AppTrackingEOSConfig(eosManagerProvider.get());
  }

  public static Factory<AppTrackingEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new AppTrackingEOSConfig_Factory(eosManagerProvider);
  }
}
