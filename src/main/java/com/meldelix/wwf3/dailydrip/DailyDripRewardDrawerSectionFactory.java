/*
 * Creates DailyDripRewardDrawerSection instances from a provider for each of its four
 * dependencies. Values are pulled from the providers only when create is called.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.wwf3.dailydrip.ui.DailyDripMysteryBoxCellPresenterFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.UnclaimedMysteryBoxPresenterFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyDripRewardDrawerSectionFactory {

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<UnclaimedMysteryBoxPresenterFactory>
  unclaimedMysteryBoxPresenterFactoryProvider;
  private final Provider<DailyDripMysteryBoxCellPresenterFactory>
  dailyDripMysteryBoxCellPresenterFactoryProvider;

  /**
   * The providers are stored without calling get, so building this factory constructs none of the
   * managers or presenter factories; that work waits for create.
   */
  @Inject
  public DailyDripRewardDrawerSectionFactory(
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<UnclaimedMysteryBoxPresenterFactory> unclaimedMysteryBoxPresenterFactoryProvider,
      Provider<DailyDripMysteryBoxCellPresenterFactory> dailyDripMysteryBoxCellPresenterFactoryProvider) {
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.unclaimedMysteryBoxPresenterFactoryProvider = unclaimedMysteryBoxPresenterFactoryProvider;
    this.dailyDripMysteryBoxCellPresenterFactoryProvider = dailyDripMysteryBoxCellPresenterFactoryProvider;
  }

  /**
   * Each call asks every provider again, in argument order, and passes the results straight to the
   * section constructor; if any provider throws, no section is built.
   */
  public final DailyDripRewardDrawerSection create() {
    return new DailyDripRewardDrawerSection(
        dailyDripManagerProvider.get(),
        mysteryBoxManagerProvider.get(),
        unclaimedMysteryBoxPresenterFactoryProvider.get(),
        dailyDripMysteryBoxCellPresenterFactoryProvider.get());
  }
}
