/*
 * Supplies DailyLoginBonusDrawerCompletedCellPresenterFactory objects through Dagger's Factory
 * interface; DailyLoginBonusDrawerSection takes one of these objects and calls create() on it
 * whenever it lists its cells. The six Providers given to the constructor or to create() are
 * stored unchanged. get() hands them, still unresolved, to a new presenter factory, so no
 * dependency is looked up here. Nothing is cached: every get() call returns a separate presenter
 * factory.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusDrawerCompletedCellPresenterFactory_Factory implements Factory<DailyLoginBonusDrawerCompletedCellPresenterFactory> {
  /**
   * Each field holds a Provider rather than an instance, and this class never calls get() on any
   * of them.
   */
  private final Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider;

  /**
   * Only stores the Providers; nothing is built or resolved at construction time.
   */
  public DailyLoginBonusDrawerCompletedCellPresenterFactory_Factory(
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider) {
    this.dailyLoginBonusInfoDialogNavigatorFactoryProvider = dailyLoginBonusInfoDialogNavigatorFactoryProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.watchToEarnVideoWatchedUseCaseProvider = watchToEarnVideoWatchedUseCaseProvider;
  }

  @Override
  public DailyLoginBonusDrawerCompletedCellPresenterFactory get() {
    // Passes the Provider objects themselves, not their get() results, so resolving the navigator
    // factory, managers, application, server time and use case is left to the presenter factory.
    // DailyLoginBonusDrawerCompletedCellPresenter_Factory differs: it calls get() on every
    // Provider before constructing. The six Provider types differ, so reordering these arguments
    // would fail type checking rather than silently swap dependencies.
    return new DailyLoginBonusDrawerCompletedCellPresenterFactory(
        dailyLoginBonusInfoDialogNavigatorFactoryProvider,
        dailyLoginBonusManagerProvider,
        watchToEarnManagerProvider,
        words2ApplicationProvider,
        serverTimeProvider,
        watchToEarnVideoWatchedUseCaseProvider
    );
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the Factory interface
   * type, so callers depend only on get(). Each call yields a new, independent instance.
   */
  public static Factory<DailyLoginBonusDrawerCompletedCellPresenterFactory> create(
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> dailyLoginBonusInfoDialogNavigatorFactoryProvider, Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<WatchToEarnVideoWatchedUseCase> watchToEarnVideoWatchedUseCaseProvider) {
    return new DailyLoginBonusDrawerCompletedCellPresenterFactory_Factory(
        dailyLoginBonusInfoDialogNavigatorFactoryProvider,
        dailyLoginBonusManagerProvider,
        watchToEarnManagerProvider,
        words2ApplicationProvider,
        serverTimeProvider,
        watchToEarnVideoWatchedUseCaseProvider
    );
  }
}
