/*
 * Builds DailyLoginBonusDrawerSection for Dagger from three Providers. Each get() resolves the
 * manager, the regular cell presenter factory and the completed cell presenter factory, then
 * passes them to the section's @Inject constructor. Every call yields a new section.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusDrawerSection_Factory implements Factory<DailyLoginBonusDrawerSection> {
  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<DailyLoginBonusDrawerCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<DailyLoginBonusDrawerCompletedCellPresenterFactory> completedCellPresenterFactoryProvider;

  public DailyLoginBonusDrawerSection_Factory(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<DailyLoginBonusDrawerCellPresenterFactory> cellPresenterFactoryProvider, Provider<DailyLoginBonusDrawerCompletedCellPresenterFactory> completedCellPresenterFactoryProvider) {
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    // The Providers are held unresolved; none is called until get().
    this.completedCellPresenterFactoryProvider = completedCellPresenterFactoryProvider;
  }

  @Override
  public DailyLoginBonusDrawerSection get() {
    // Arguments are resolved left to right in the constructor's order, manager first. The two
    // factory types differ, so swapping them would not compile.
    return new DailyLoginBonusDrawerSection(dailyLoginBonusManagerProvider.get(), cellPresenterFactoryProvider.get(), completedCellPresenterFactoryProvider.get());
  }

  public static Factory<DailyLoginBonusDrawerSection> create(
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<DailyLoginBonusDrawerCellPresenterFactory> cellPresenterFactoryProvider, Provider<DailyLoginBonusDrawerCompletedCellPresenterFactory> completedCellPresenterFactoryProvider) {
    // Static shortcut equal to the constructor, typed as Factory so callers use only get().
    return new DailyLoginBonusDrawerSection_Factory(dailyLoginBonusManagerProvider, cellPresenterFactoryProvider, completedCellPresenterFactoryProvider);
  }
}
