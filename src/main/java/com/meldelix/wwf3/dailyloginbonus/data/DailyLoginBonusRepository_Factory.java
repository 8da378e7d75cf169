/*
 * Builds a DailyLoginBonusRepository from the Application provider on each get(); since the
 * repository opens its preferences in its constructor, every call opens them again.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRepository_Factory implements Factory<DailyLoginBonusRepository> {
  private final Provider<Application> applicationProvider;

  public DailyLoginBonusRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DailyLoginBonusRepository get() {
    return new DailyLoginBonusRepository(applicationProvider.get());
  }

  public static Factory<DailyLoginBonusRepository> create(Provider<Application> applicationProvider) {
    return new DailyLoginBonusRepository_Factory(applicationProvider);
  }
}
