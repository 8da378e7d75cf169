/*
 * Dagger factory that builds a DependencyStorageService from a SharedPreferences provider. Each
 * get() asks the provider again and constructs a new service, and nothing is cached here.
 */
package com.meldelix.words2.dependency.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyStorageService_Factory implements Factory<DependencyStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DependencyStorageService_Factory(Provider<SharedPreferences> preferencesProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DependencyStorageService get() {
    return new DependencyStorageService(preferencesProvider.get());
  }

  public static Factory<DependencyStorageService> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new DependencyStorageService_Factory(preferencesProvider);
  }
}
