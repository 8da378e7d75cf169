/*
 * Wraps the repository provider and, on every get(), builds a new DailyLoginBonusManager over
 * whatever repository the provider returns at that time.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusManager_Factory implements Factory<DailyLoginBonusManager> {
  private final Provider<DailyLoginBonusRepository> repositoryProvider;

  public DailyLoginBonusManager_Factory(Provider<DailyLoginBonusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyLoginBonusManager get() {
    // The manager declares single-instance scope, but this method by itself creates a new one per
    // call.
    return new DailyLoginBonusManager(repositoryProvider.get());
  }

  public static Factory<DailyLoginBonusManager> create(Provider<DailyLoginBonusRepository> repositoryProvider) {
    return new DailyLoginBonusManager_Factory(repositoryProvider);
  }
}
