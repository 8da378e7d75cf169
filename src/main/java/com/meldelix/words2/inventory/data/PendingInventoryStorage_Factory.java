/*
 * Dagger factory that reads the preferences provider on every get() and wraps the result in a new
 * PendingInventoryStorage.
 */
package com.meldelix.words2.inventory.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PendingInventoryStorage on each get() from its providers.
 */
public final class PendingInventoryStorage_Factory implements Factory<PendingInventoryStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PendingInventoryStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    // Checked only when assertions are enabled.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PendingInventoryStorage get() {
    // The provider must yield the inventory_shared_preferences instance, because
    // PendingInventoryStorage reads its pending uses from whatever preferences it is given.
    return new PendingInventoryStorage(sharedPreferencesProvider.get());
  }

  public static Factory<PendingInventoryStorage> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PendingInventoryStorage_Factory(sharedPreferencesProvider);
  }
}
