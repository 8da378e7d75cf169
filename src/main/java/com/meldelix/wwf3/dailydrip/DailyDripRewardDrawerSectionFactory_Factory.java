/*
 * Dagger Factory that produces DailyDripRewardDrawerSectionFactory. It keeps the four providers it
 * was given, and get passes those same providers on, unresolved, to a new factory instance. The
 * static create method wraps the four providers in an instance of this class, and callers use the
 * result as a Factory.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.wwf3.dailydrip.ui.DailyDripMysteryBoxCellPresenterFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripRewardDrawerSectionFactory_Factory
    implements Factory<DailyDripRewardDrawerSectionFactory> {
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<UnclaimedMysteryBoxPresenterFactory>
  unclaimedMysteryBoxPresenterFactoryProvider;
  private final Provider<DailyDripMysteryBoxCellPresenterFactory>
  dailyDripMysteryBoxCellPresenterFactoryProvider;

  public DailyDripRewardDrawerSectionFactory_Factory(
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider,
      Provider<DailyDripMysteryBoxCellPresenterFactory> dailyDripMysteryBoxCellPresenterFactoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // as is and fails later, with a NullPointerException when
    // DailyDripRewardDrawerSectionFactory.create calls get on it.
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert unclaimedMysteryBoxPresenterFactoryProvider != null;
    this.unclaimedMysteryBoxPresenterFactoryProvider = unclaimedMysteryBoxPresenterFactoryProvider;
    assert dailyDripMysteryBoxCellPresenterFactoryProvider != null;
    this.dailyDripMysteryBoxCellPresenterFactoryProvider =
        dailyDripMysteryBoxCellPresenterFactoryProvider;
  }

  @Override
  public final DailyDripRewardDrawerSectionFactory get() {
    // Returns a new factory on every call with no caching here, and passes the providers
    // themselves, so no dependency is resolved at this point.
    return new DailyDripRewardDrawerSectionFactory(
        dailyDripManagerProvider,
        mysteryBoxManagerProvider,
        unclaimedMysteryBoxPresenterFactoryProvider,
        dailyDripMysteryBoxCellPresenterFactoryProvider);
  }

  /**
   * Returns the Factory interface type rather than this class, wrapping the same four providers in
   * the order given.
   */
  public static Factory<DailyDripRewardDrawerSectionFactory> create(
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider,
      Provider<DailyDripMysteryBoxCellPresenterFactory>
      dailyDripMysteryBoxCellPresenterFactoryProvider) {
    return new DailyDripRewardDrawerSectionFactory_Factory(
        dailyDripManagerProvider,
        mysteryBoxManagerProvider,
        unclaimedMysteryBoxPresenterFactoryProvider,
        dailyDripMysteryBoxCellPresenterFactoryProvider);
  }
}
