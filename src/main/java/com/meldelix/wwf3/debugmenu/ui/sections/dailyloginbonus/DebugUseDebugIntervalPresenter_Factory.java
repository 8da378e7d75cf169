/*
 * Supplies DebugUseDebugIntervalPresenter instances under the dagger.internal.Factory contract
 * from a Provider of DailyLoginBonusRepository. get asks the provider for a repository on each
 * call and builds a new presenter. That presenter's constructor reads the flag right away, so the
 * checkbox default reflects the value stored at that moment. create wraps a given provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugUseDebugIntervalPresenter_Factory
    implements Factory<DebugUseDebugIntervalPresenter> {
  private final Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider;

  public DebugUseDebugIntervalPresenter_Factory(
      Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider) {
    this.dailyLoginBonusRepositoryProvider = dailyLoginBonusRepositoryProvider;
  }

  @Override
  public DebugUseDebugIntervalPresenter get() {
    return new DebugUseDebugIntervalPresenter(dailyLoginBonusRepositoryProvider.get());
  }

  public static Factory<DebugUseDebugIntervalPresenter> create(
      Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider) {
    return new DebugUseDebugIntervalPresenter_Factory(dailyLoginBonusRepositoryProvider);
  }
}
