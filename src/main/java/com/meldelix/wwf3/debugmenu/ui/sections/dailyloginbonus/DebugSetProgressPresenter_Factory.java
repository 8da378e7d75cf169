/*
 * Supplies DebugSetProgressPresenter instances under the dagger.internal.Factory contract from two
 * Providers, one for DailyLoginBonusRepository and one for the Words2UXBaseActivity. On each call
 * get draws the repository first, then the activity, and builds a new presenter from them; the
 * presenter keeps the activity only through a weak reference. The static create wraps the two
 * providers in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetProgressPresenter_Factory
    implements Factory<DebugSetProgressPresenter> {
  private final Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSetProgressPresenter_Factory(
      Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.dailyLoginBonusRepositoryProvider = dailyLoginBonusRepositoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSetProgressPresenter get() {
    return new DebugSetProgressPresenter(
        dailyLoginBonusRepositoryProvider.get(), activityProvider.get());
  }

  public static Factory<DebugSetProgressPresenter> create(
      Provider<DailyLoginBonusRepository> dailyLoginBonusRepositoryProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugSetProgressPresenter_Factory(
        dailyLoginBonusRepositoryProvider, activityProvider);
  }
}
