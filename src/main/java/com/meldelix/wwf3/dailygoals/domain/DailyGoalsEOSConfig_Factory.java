/*
 * Creates a DailyGoalsEOSConfig from an EOSManager and an EconomyEOSConfig, resolving both
 * providers on every get(), so each call yields a separate config object.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsEOSConfig_Factory implements Factory<DailyGoalsEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EconomyEOSConfig> economyEOSConfigProvider;

  public DailyGoalsEOSConfig_Factory(Provider<EOSManager> eosManagerProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.economyEOSConfigProvider = economyEOSConfigProvider;
  }

  @Override
  public DailyGoalsEOSConfig get() {
    // The EOS manager must come first and the economy config second, in the config constructor's
    // order.
    return new DailyGoalsEOSConfig(eosManagerProvider.get(), economyEOSConfigProvider.get());
  }

  public static Factory<DailyGoalsEOSConfig> create(Provider<EOSManager> eosManagerProvider, Provider<EconomyEOSConfig> economyEOSConfigProvider) {
    return new DailyGoalsEOSConfig_Factory(eosManagerProvider, economyEOSConfigProvider);
  }
}
