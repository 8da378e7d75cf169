/*
 * Dagger factory that builds BuzzStatsRepository from two providers; each get() asks both
 * providers for their current values and constructs a new repository, so reuse of one instance has
 * to come from scoping outside this class.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.wwf2.free.BuzzStatsStorageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsRepository_Factory implements Factory<BuzzStatsRepository> {
  private final Provider<BuzzStatsProvider> buzzStatsProvider;

  private final Provider<BuzzStatsStorageService> storageProvider;

  public BuzzStatsRepository_Factory(
      Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<BuzzStatsStorageService> storageProvider) {
    this.buzzStatsProvider = buzzStatsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public final BuzzStatsRepository get() {
    return new BuzzStatsRepository(buzzStatsProvider.get(), storageProvider.get());
  }

  public static Factory<BuzzStatsRepository> create(
      Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<BuzzStatsStorageService> storageProvider) {
    return new BuzzStatsRepository_Factory(buzzStatsProvider, storageProvider);
  }

  /** Proxies {@link BuzzStatsRepository#BuzzStatsRepository(BuzzStatsProvider, BuzzStatsStorageService)}. */
  public static BuzzStatsRepository newBuzzStatsRepository(
      BuzzStatsProvider buzzStatsProvider, Object storage) {
    // The storage argument is typed Object and cast here, so passing anything other than a
    // BuzzStatsStorageService fails with ClassCastException.
    return new BuzzStatsRepository(buzzStatsProvider, (BuzzStatsStorageService) storage);
  }
}
