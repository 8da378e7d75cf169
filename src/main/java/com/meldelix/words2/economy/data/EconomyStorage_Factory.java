/*
 * Builds a new EconomyStorage on each get, around the preferences from the given provider.
 * Storages built on one preferences object read and write the same flags.
 */
package com.meldelix.words2.economy.data;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EconomyStorage_Factory implements Factory<EconomyStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public EconomyStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EconomyStorage get() {
    return new EconomyStorage(preferencesProvider.get());
  }

  public static Factory<EconomyStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new EconomyStorage_Factory(preferencesProvider);
  }
}
