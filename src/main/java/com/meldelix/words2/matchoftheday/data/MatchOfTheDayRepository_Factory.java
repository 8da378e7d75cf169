/*
 * Dagger factory for MatchOfTheDayRepository that keeps providers for the application and the
 * storage and asks both only inside get. Each get call builds a new repository from whatever those
 * providers return.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayRepository_Factory implements Factory<MatchOfTheDayRepository> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<MatchOfTheDayStorage> storageProvider;

  public MatchOfTheDayRepository_Factory(Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {
    this.applicationProvider = applicationProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MatchOfTheDayRepository get() {
    // The arguments follow the repository constructor order: application, then storage.
    return new MatchOfTheDayRepository(applicationProvider.get(), storageProvider.get());
  }

  public static Factory<MatchOfTheDayRepository> create(Provider<Words2Application> applicationProvider,
      Provider<MatchOfTheDayStorage> storageProvider) {
    // create does the same as the constructor.
    return new MatchOfTheDayRepository_Factory(applicationProvider, storageProvider);
  }
}
