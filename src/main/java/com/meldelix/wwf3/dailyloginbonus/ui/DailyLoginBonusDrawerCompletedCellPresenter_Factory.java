/*
 * Builds DailyLoginBonusDrawerCompletedCellPresenter objects for Dagger from six Providers. Unlike
 * the presenter-factory variant, get() resolves every Provider when it is called and passes the
 * concrete dependencies to the presenter constructor. Each get() therefore yields a new presenter
 * wired to whatever instances the Providers return at that moment. create() is a static shortcut
 * for the constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusDrawerCompletedCellPresenter_Factory implements Factory<DailyLoginBonusDrawerCompletedCellPresenter> {
  private final Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  /**
   * The field holds a Provider of ServerTimeProvider despite lacking the usual Provider suffix.
   * serverTimeProvider.get() yields the ServerTimeProvider itself, not another Provider.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider;

  /**
   * Stores the Providers unresolved; no dependency is created until get().
   */
  public DailyLoginBonusDrawerCompletedCellPresenter_Factory(
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider) {
    this.dailyLoginBonusInfoDialogNavigatorFactoryProvider = dailyLoginBonusInfoDialogNavigatorFactoryProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.watchToEarnVideoWatchedUseCaseProvider = watchToEarnVideoWatchedUseCaseProvider;
  }

  @Override
  public DailyLoginBonusDrawerCompletedCellPresenter get() {
    // Java evaluates these arguments left to right, so the navigator factory is resolved first and
    // the video-watched use case last. If any get() throws, the Providers to its right are not
    // called and no presenter is built.
    return new DailyLoginBonusDrawerCompletedCellPresenter(dailyLoginBonusInfoDialogNavigatorFactoryProvider.get(), dailyLoginBonusManagerProvider.get(), watchToEarnManagerProvider.get(), words2ApplicationProvider.get(), serverTimeProvider.get(), watchToEarnVideoWatchedUseCaseProvider.get());
  }

  public static Factory<DailyLoginBonusDrawerCompletedCellPresenter> create(
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider) {
    // Equivalent to the constructor, returned as Factory so callers see only get().
    return new DailyLoginBonusDrawerCompletedCellPresenter_Factory(dailyLoginBonusInfoDialogNavigatorFactoryProvider, dailyLoginBonusManagerProvider, watchToEarnManagerProvider, words2ApplicationProvider, serverTimeProvider, watchToEarnVideoWatchedUseCaseProvider);
  }
}
