/*
 * Wraps the EOSManager provider and creates a new DailyLoginBonusEOSConfig around its result on
 * each get(), caching nothing.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusEOSConfig_Factory implements Factory<DailyLoginBonusEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public DailyLoginBonusEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public DailyLoginBonusEOSConfig get() {
    return new DailyLoginBonusEOSConfig(eosManagerProvider.get());
  }

  /**
   * Static creator taking the same provider as the constructor.
   */
  public static Factory<DailyLoginBonusEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new DailyLoginBonusEOSConfig_Factory(eosManagerProvider);
  }
}
