/*
 * Supplies DebugResetProgressPresenter instances under the dagger.internal.Factory contract. It
 * stores a Provider of DailyLoginBonusManager, and get asks that provider for a manager on every
 * call and passes it to a new presenter. create is a static wrapper that builds the factory from a
 * given provider.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailyloginbonus;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugResetProgressPresenter_Factory
    implements Factory<DebugResetProgressPresenter> {
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  public DebugResetProgressPresenter_Factory(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
  }

  @Override
  public DebugResetProgressPresenter get() {
    return new DebugResetProgressPresenter(dailyLoginBonusManagerProvider.get());
  }

  public static Factory<DebugResetProgressPresenter> create(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider) {
    return new DebugResetProgressPresenter_Factory(dailyLoginBonusManagerProvider);
  }
}
