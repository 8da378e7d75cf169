/*
 * Builds W2BadgeEOSConfig from five providers, one per constructor argument, in the same order the
 * constructor takes them. The providers are only stored when the factory is made. They are
 * resolved on each get, so every get call asks each provider again and constructs a new config.
 * That constructor also reads the optimization at once, so each instance starts out initialized.
 * create is the static entry point and wraps the five providers in a new factory.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2BadgeEOSConfig_Factory implements Factory<W2BadgeEOSConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider;

  /**
   * The flag comes boxed, and get unboxes it to pass the constructor's boolean parameter, so a
   * provider that returns null makes get throw NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Nothing is resolved here; a provider that is not ready yet only matters once get is called.
   */
  public W2BadgeEOSConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {
    this.applicationProvider = applicationProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.weeklyChallengeEOSConfigProvider = weeklyChallengeEOSConfigProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public W2BadgeEOSConfig get() {
    // Each get builds a fresh instance, so any sharing across the app has to come from how this
    // factory is wrapped, not from here.
    return new W2BadgeEOSConfig(
        applicationProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        weeklyChallengeEOSConfigProvider.get(),
        isTabletProvider.get());
  }

  public static Factory<W2BadgeEOSConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<WeeklyChallengeEOSConfig> weeklyChallengeEOSConfigProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2BadgeEOSConfig_Factory(
        applicationProvider, eosManagerProvider, eventBusProvider, weeklyChallengeEOSConfigProvider, isTabletProvider);
  }
}
