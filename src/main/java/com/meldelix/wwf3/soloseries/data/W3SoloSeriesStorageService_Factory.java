/*
 * Dagger factory that builds W3SoloSeriesStorageService from a provider of the application, whose
 * context opens the preferences file.
 */
package com.meldelix.wwf3.soloseries.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesStorageService_Factory
    implements Factory<W3SoloSeriesStorageService> {
  private final Provider<Words2Application> applicationProvider;

  public W3SoloSeriesStorageService_Factory(Provider<Words2Application> applicationProvider) {  
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final W3SoloSeriesStorageService get() {    
    // Each get() takes the application from its provider and constructs a new service; any
    // single-instance reuse comes from the component's scoping, not from this factory.
    return newW3SoloSeriesStorageService(applicationProvider.get());
  }

  public static Factory<W3SoloSeriesStorageService> create(Provider<Words2Application> applicationProvider) {
    return new W3SoloSeriesStorageService_Factory(applicationProvider);
  }

  public static W3SoloSeriesStorageService newW3SoloSeriesStorageService(Words2Application application) {
    return new W3SoloSeriesStorageService(application);
  }
}
