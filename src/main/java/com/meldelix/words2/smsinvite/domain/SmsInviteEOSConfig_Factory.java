/*
 * Dagger factory for SmsInviteEOSConfig. get() reads the EOS manager and event bus providers and
 * passes them in that order to the config's @Inject constructor, which hands the event bus on to
 * EOSConfig.
 */
package com.meldelix.words2.smsinvite.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.base.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsInviteEOSConfig_Factory implements Factory<SmsInviteEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<EventBus> eventBusProvider;

  public SmsInviteEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SmsInviteEOSConfig get() {
    // Builds a new config on every call; this factory itself keeps no instance of the @Singleton
    // class.
    return new SmsInviteEOSConfig(eosManagerProvider.get(), eventBusProvider.get());
  }

  public static Factory<SmsInviteEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EventBus> eventBusProvider) {
    return new SmsInviteEOSConfig_Factory(eosManagerProvider, eventBusProvider);
  }
}
