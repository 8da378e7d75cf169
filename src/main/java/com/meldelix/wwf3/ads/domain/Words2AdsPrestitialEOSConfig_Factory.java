/*
 * Dagger factory that builds Words2AdsPrestitialEOSConfig from an EOSManager provider and an
 * EventBus provider. get delegates to provideInstance, which pulls both values and calls the
 * constructor, so each call builds a new config that has already run initialize. create wraps the
 * providers, and newWords2AdsPrestitialEOSConfig builds from ready values.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialEOSConfig_Factory implements Factory<Words2AdsPrestitialEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public Words2AdsPrestitialEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Words2AdsPrestitialEOSConfig get() {
    return provideInstance(eosManagerProvider, eventBusProvider);
  }

  public static Words2AdsPrestitialEOSConfig provideInstance(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    // The factory keeps no instance, so any single-instance behaviour has to come from the
    // component that calls it.
    return new Words2AdsPrestitialEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Words2AdsPrestitialEOSConfig_Factory create(
      Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new Words2AdsPrestitialEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }

  public static Words2AdsPrestitialEOSConfig newWords2AdsPrestitialEOSConfig(EOSManager eosManager,
      EventBus eventBus) {
    return new Words2AdsPrestitialEOSConfig(eosManager, eventBus);
  }
}
