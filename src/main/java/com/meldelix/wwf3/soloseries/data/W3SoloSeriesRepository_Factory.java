/*
 * A Dagger factory: create() wraps a storage service provider, and each get() builds a new
 * W3SoloSeriesRepository around that provider's current value.
 */
package com.meldelix.wwf3.soloseries.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class W3SoloSeriesRepository_Factory implements Factory<W3SoloSeriesRepository> {
  private final Provider<W3SoloSeriesStorageService> storageServiceProvider;

  public W3SoloSeriesRepository_Factory(Provider<W3SoloSeriesStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  /**
   * Nothing is cached here; any single instance comes from the binding's scope, not from this
   * class.
   */
  @Override
  public W3SoloSeriesRepository get() {
    return new W3SoloSeriesRepository(storageServiceProvider.get());
  }

  public static Factory<W3SoloSeriesRepository> create(Provider<W3SoloSeriesStorageService> storageServiceProvider) {
    return new W3SoloSeriesRepository_Factory(storageServiceProvider);
  }
}
