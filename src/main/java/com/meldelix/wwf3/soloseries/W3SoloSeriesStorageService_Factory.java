/*
 * Dagger factory that builds W3SoloSeriesStorageService from a provider of the application whose
 * preferences the service opens.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStorageService_Factory implements Factory<W3SoloSeriesStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public W3SoloSeriesStorageService_Factory(Provider<Words2Application> applicationProvider) {  
    // Runs only when Java assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public W3SoloSeriesStorageService get() {  
    // Each call pulls the application from the provider and constructs a new service, whose
    // constructor calls getSharedPreferences again.
    return new W3SoloSeriesStorageService(applicationProvider.get());
  }

  public static Factory<W3SoloSeriesStorageService> create(Provider<Words2Application> applicationProvider) {  
    return new W3SoloSeriesStorageService_Factory(applicationProvider);
  }
}
