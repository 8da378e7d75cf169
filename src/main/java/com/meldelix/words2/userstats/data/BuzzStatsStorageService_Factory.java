/*
 * Dagger factory that creates a BuzzStatsStorageService around SharedPreferences. get() builds a
 * new instance on every call from whatever the preferences provider returns, and
 * newBuzzStatsStorageService does the same with preferences passed in directly.
 */
package com.meldelix.words2.userstats.data;

import android.content.SharedPreferences;

import com.meldelix.wwf2.free.BuzzStatsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsStorageService_Factory implements Factory<BuzzStatsStorageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BuzzStatsStorageService_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public final BuzzStatsStorageService get() {
    // The provider is resolved here rather than in the constructor, so the SharedPreferences
    // lookup waits until an instance is requested.
    return new BuzzStatsStorageService(sharedPreferencesProvider.get());
  }

  public static Factory<BuzzStatsStorageService> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BuzzStatsStorageService_Factory(sharedPreferencesProvider);
  }

  /** Proxies {@link BuzzStatsStorageService#BuzzStatsStorageService(android.content.SharedPreferences)}. */
  public static BuzzStatsStorageService newBuzzStatsStorageService(SharedPreferences prefs) {
    return new BuzzStatsStorageService(prefs);
  }
}
