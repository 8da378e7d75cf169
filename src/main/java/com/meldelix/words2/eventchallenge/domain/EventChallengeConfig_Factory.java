/*
 * Builds a new EventChallengeConfig on each get() from the application and an EOSManager, both
 * pulled from their providers at that moment.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventChallengeConfig_Factory implements Factory<EventChallengeConfig> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EOSManager> eosManagerProvider;

  /**
   * Stores the providers only; nothing is resolved at construction.
   */
  public EventChallengeConfig_Factory(Provider<Words2Application> applicationProvider, Provider<EOSManager> eosManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public EventChallengeConfig get() {
    // The application is resolved before the EOS manager, matching EventChallengeConfig's
    // parameter order; no instance is kept between calls.
    return new EventChallengeConfig(applicationProvider.get(), eosManagerProvider.get());
  }

  public static Factory<EventChallengeConfig> create(Provider<Words2Application> applicationProvider, Provider<EOSManager> eosManagerProvider) {
    return new EventChallengeConfig_Factory(applicationProvider, eosManagerProvider);
  }
}
