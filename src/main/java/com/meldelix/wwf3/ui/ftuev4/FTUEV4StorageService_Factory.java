/*
 * Builds a new FTUEV4StorageService on every get() call, taking the Application from the provider
 * at that moment. create wraps the constructor.
 */
package com.meldelix.wwf3.ui.ftuev4;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FTUEV4StorageService_Factory implements Factory<FTUEV4StorageService> {
  private final Provider<Application> applicationProvider;

  public FTUEV4StorageService_Factory(Provider<Application> applicationProvider) {
    // Rejects a null provider only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final FTUEV4StorageService get() {
    return new FTUEV4StorageService(applicationProvider.get());
  }

  public static Factory<FTUEV4StorageService> create(Provider<Application> applicationProvider) {
    return new FTUEV4StorageService_Factory(applicationProvider);
  }
}
