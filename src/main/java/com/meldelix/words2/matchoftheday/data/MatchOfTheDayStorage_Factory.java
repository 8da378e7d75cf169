/*
 * Dagger factory that waits until get to resolve the application, then builds a new
 * MatchOfTheDayStorage on each call.
 */
package com.meldelix.words2.matchoftheday.data;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayStorage_Factory implements Factory<MatchOfTheDayStorage> {
  private final Provider<Words2Application> applicationProvider;

  public MatchOfTheDayStorage_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MatchOfTheDayStorage get() {
    // Each new storage opens the same named preferences file through the application, so separate
    // instances share one set of preferences.
    return new MatchOfTheDayStorage(applicationProvider.get());
  }

  public static Factory<MatchOfTheDayStorage> create(Provider<Words2Application> applicationProvider) {
    return new MatchOfTheDayStorage_Factory(applicationProvider);
  }
}
