/*
 * Builds ZTrackRepository for Dagger. get() and provideInstance resolve the WFTrackProvider
 * provider each time and construct a new repository, create wraps a provider without resolving it,
 * and newZTrackRepository takes an already built provider.
 */
package com.meldelix.wwf3.analytics.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZTrackRepository_Factory implements Factory<ZTrackRepository> {
  private final Provider<WFTrackProvider> trackProviderProvider;

  public ZTrackRepository_Factory(Provider<WFTrackProvider> trackProviderProvider) {
    this.trackProviderProvider = trackProviderProvider;
  }

  @Override
  public ZTrackRepository get() {
    return provideInstance(trackProviderProvider);
  }

  public static ZTrackRepository provideInstance(Provider<WFTrackProvider> trackProviderProvider) {
    // A new repository is made on every call; nothing is cached here.
    return new ZTrackRepository(trackProviderProvider.get());
  }

  public static ZTrackRepository_Factory create(Provider<WFTrackProvider> trackProviderProvider) {
    return new ZTrackRepository_Factory(trackProviderProvider);
  }

  public static ZTrackRepository newZTrackRepository(WFTrackProvider trackProvider) {
    return new ZTrackRepository(trackProvider);
  }
}
