/*
 * Dagger factory that creates a new PermissionsStorage on every get, with the SharedPreferences
 * the provider returns at that moment.
 */
package com.meldelix.words2.permissions.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsStorage_Factory implements Factory<PermissionsStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Only stores the provider; the preferences are not fetched until get.
   */
  public PermissionsStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionsStorage get() {
    return new PermissionsStorage(preferencesProvider.get());
  }

  public static Factory<PermissionsStorage> create(Provider<SharedPreferences> preferencesProvider) {
    return new PermissionsStorage_Factory(preferencesProvider);
  }

  /**
   * Builds storage directly from given preferences, skipping the provider.
   */
  public static PermissionsStorage newPermissionsStorage(SharedPreferences preferences) {
    return new PermissionsStorage(preferences);
  }
}
