/*
 * Dagger factory that creates a new PermissionsRepository on every get, asking the storage
 * provider for its PermissionsStorage at that moment.
 */
package com.meldelix.words2.permissions.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsRepository_Factory implements Factory<PermissionsRepository> {
  private final Provider<PermissionsStorage> storageProvider;

  public PermissionsRepository_Factory(Provider<PermissionsStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PermissionsRepository get() {
    return new PermissionsRepository(storageProvider.get());
  }

  public static Factory<PermissionsRepository> create(Provider<PermissionsStorage> storageProvider) {
    return new PermissionsRepository_Factory(storageProvider);
  }

  /**
   * Builds a repository from a ready PermissionsStorage without going through any provider.
   */
  public static PermissionsRepository newPermissionsRepository(PermissionsStorage storage) {
    return new PermissionsRepository(storage);
  }
}
