/*
 * Builds a new FTUEV4Repository on every get() call, taking the storage service from the provider
 * at that moment. create is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.ui.ftuev4;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4Repository_Factory implements Factory<FTUEV4Repository> {
  private final Provider<FTUEV4StorageService> storageServiceProvider;

  public FTUEV4Repository_Factory(Provider<FTUEV4StorageService> storageServiceProvider) {
    // This null check runs only when Java assertions are enabled.
    assert storageServiceProvider != null;
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public final FTUEV4Repository get() {
    return new FTUEV4Repository(storageServiceProvider.get());
  }

  public static Factory<FTUEV4Repository> create(
      Provider<FTUEV4StorageService> storageServiceProvider) {
    return new FTUEV4Repository_Factory(storageServiceProvider);
  }
}
