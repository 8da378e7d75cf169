/*
 * Dagger factory that builds a DailyLoginBonusMockNetworkProvider: every get() fetches a Gson from
 * its provider and constructs a new provider object with it.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusMockNetworkProvider_Factory implements Factory<DailyLoginBonusMockNetworkProvider> {
  private final Provider<Gson> gsonProvider;

  public DailyLoginBonusMockNetworkProvider_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DailyLoginBonusMockNetworkProvider get() {
    return new DailyLoginBonusMockNetworkProvider(gsonProvider.get());
  }

  public static Factory<DailyLoginBonusMockNetworkProvider> create(Provider<Gson> gsonProvider) {
    // Only stores the provider; no Gson is requested until get().
    return new DailyLoginBonusMockNetworkProvider_Factory(gsonProvider);
  }
}
