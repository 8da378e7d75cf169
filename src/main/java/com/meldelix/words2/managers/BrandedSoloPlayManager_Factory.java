/*
 * Dagger factory that builds a BrandedSoloPlayManager from providers of the remote service and the
 * EOS config. Each get call asks both providers and constructs a new manager, whose constructor
 * registers with the event bus and may start a network fetch. create is a static wrapper around
 * the constructor.
 */
package com.meldelix.words2.managers;

import com.meldelix.words2.eosconfigs.BrandedSoloPlayEOSConfig;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayManager_Factory implements Factory<BrandedSoloPlayManager> {
  private final Provider<Words2HttpRemoteService> remoteServiceProvider;
  private final Provider<BrandedSoloPlayEOSConfig> eosConfigProvider;

  public BrandedSoloPlayManager_Factory(
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<BrandedSoloPlayEOSConfig> eosConfigProvider) {
    // These assertions only run when the JVM has assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException on get.
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public final BrandedSoloPlayManager get() {
    return new BrandedSoloPlayManager(remoteServiceProvider.get(), eosConfigProvider.get());
  }

  public static Factory<BrandedSoloPlayManager> create(
      Provider<Words2HttpRemoteService> remoteServiceProvider,
      Provider<BrandedSoloPlayEOSConfig> eosConfigProvider) {
    return new BrandedSoloPlayManager_Factory(remoteServiceProvider, eosConfigProvider);
  }
}
