/*
 * Builds WFRivalryStatsStorage for the dependency graph by handing the provided SharedPreferences
 * to its constructor.
 */
package com.meldelix.words2.stats.data;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WFRivalryStatsStorage_Factory implements Factory<WFRivalryStatsStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public WFRivalryStatsStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public WFRivalryStatsStorage get() {
    // The preferences are resolved on each get() call, not when the factory is made.
    return new WFRivalryStatsStorage(sharedPreferencesProvider.get());
  }

  /**
   * Only wraps the provider in a new factory; nothing is resolved until get() is called.
   */
  public static Factory<WFRivalryStatsStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WFRivalryStatsStorage_Factory(sharedPreferencesProvider);
  }
}
