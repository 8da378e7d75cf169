/*
 * Dagger factory for DailyDripRewardDrawerSectionFactory. It stores five providers, and each get()
 * hands those providers themselves, not values taken from them, to a new section factory. The
 * section factory therefore decides when each dependency is obtained. create is a static entry
 * point that takes the same arguments as the constructor.
 */
package com.meldelix.wwf3.dailydrip.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripRewardDrawerSectionFactory_Factory implements Factory<DailyDripRewardDrawerSectionFactory> {
  /**
   * All five providers are stored as given; none of them is called in this class.
   */
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedPresenterFactoryProvider;

  private final Provider<DailyDripMysteryBoxCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<CustomTileEOSConfig> customTileEOSConfigProvider;

  public DailyDripRewardDrawerSectionFactory_Factory(
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedPresenterFactoryProvider,
      Provider<DailyDripMysteryBoxCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.unclaimedPresenterFactoryProvider = unclaimedPresenterFactoryProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    this.customTileEOSConfigProvider = customTileEOSConfigProvider;
  }

  @Override
  public DailyDripRewardDrawerSectionFactory get() {
    // Each call builds a new instance; this class does not cache any of them.
    return new DailyDripRewardDrawerSectionFactory(
        dailyDripManagerProvider,
        mysteryBoxManagerProvider,
        unclaimedPresenterFactoryProvider,
        cellPresenterFactoryProvider,
        customTileEOSConfigProvider);
  }

  /**
   * Same as calling the constructor; returned under the Factory interface type.
   */
  public static Factory<DailyDripRewardDrawerSectionFactory> create(
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedPresenterFactoryProvider,
      Provider<DailyDripMysteryBoxCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<CustomTileEOSConfig> customTileEOSConfigProvider) {
    return new DailyDripRewardDrawerSectionFactory_Factory(
        dailyDripManagerProvider,
        mysteryBoxManagerProvider,
        unclaimedPresenterFactoryProvider,
        cellPresenterFactoryProvider,
        customTileEOSConfigProvider);
  }
}
