/*
 * Creates DailyDripRepository instances for Dagger from the application provider and builds a new
 * repository on every get(). The assert checks for a null provider only when Java assertions are
 * enabled.
 */
package com.meldelix.wfframework.dailydrip;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripRepository_Factory implements Factory<DailyDripRepository> {
  private final Provider<Words2Application> applicationProvider;

  public DailyDripRepository_Factory(Provider<Words2Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyDripRepository get() {
    return new DailyDripRepository(applicationProvider.get());
  }

  public static Factory<DailyDripRepository> create(Provider<Words2Application> applicationProvider) {
    return new DailyDripRepository_Factory(applicationProvider);
  }
}
