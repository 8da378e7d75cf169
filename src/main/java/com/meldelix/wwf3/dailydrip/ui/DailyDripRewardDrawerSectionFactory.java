/*
 * Makes DailyDripRewardDrawerSection objects, each built from five dependencies fetched when
 * create() runs.
 */
package com.meldelix.wwf3.dailydrip.ui;

import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyDripRewardDrawerSectionFactory {
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider;
  /**
   * The section receives the cell-presenter factory rather than presenters, so it can create cell
   * presenters with per-cell flags through DailyDripMysteryBoxCellPresenterFactory.create.
   */
  private final Provider<DailyDripMysteryBoxCellPresenterFactory> mysteryBoxCellPresenterFactoryProvider;
  private final Provider<CustomTileEOSConfig> customTileEosConfigProvider;

  @Inject
  public DailyDripRewardDrawerSectionFactory(Provider<W3DailyDripManager> dailyDripManagerProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider, Provider<DailyDripMysteryBoxCellPresenterFactory> mysteryBoxCellPresenterFactoryProvider, Provider<CustomTileEOSConfig> customTileEosConfigProvider) {
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.unclaimedMysteryBoxPresenterFactoryProvider = unclaimedMysteryBoxPresenterFactoryProvider;
    this.mysteryBoxCellPresenterFactoryProvider = mysteryBoxCellPresenterFactoryProvider;
    this.customTileEosConfigProvider = customTileEosConfigProvider;
  }

  /**
   * Takes no arguments: every input comes from a provider, fetched anew on each call and passed in
   * the order the section constructor takes them.
   */
  public DailyDripRewardDrawerSection create() {
    return new DailyDripRewardDrawerSection(dailyDripManagerProvider.get(), mysteryBoxManagerProvider.get(), unclaimedMysteryBoxPresenterFactoryProvider.get(), mysteryBoxCellPresenterFactoryProvider.get(), customTileEosConfigProvider.get());
  }
}
