/*
 * Supplies DailyLoginBonusDrawerCellPresenterFactory instances to Dagger through its Factory
 * interface. It holds one Provider for each of the nine presenter dependencies and hands those
 * providers over unresolved, so get() itself calls no Provider.get() and creates no dependency.
 * The static create method and the constructor take the providers in the same order as the
 * presenter's constructor parameters, and get() passes them on in that order.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusTaxonomyHelper;
import com.meldelix.wwf3.dailyloginbonus.domain.DailyLoginBonusManager;
import com.meldelix.wwf3.dailyloginbonus.domain.OnDailyLoginBonusFlowFinishedUseCase;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnVideoWatchedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new factory object; nothing is cached between calls.
 */
public final class DailyLoginBonusDrawerCellPresenterFactory_Factory
    implements Factory<DailyLoginBonusDrawerCellPresenterFactory> {
  /**
   * Providers are stored as given and never swapped, so every factory built here draws from the
   * same nine sources.
   */
  private final Provider<DailyLoginBonusRewardItemPresenterFactory>
      rewardItemPresenterFactoryProvider;

  private final Provider<DailyLoginBonusInfoDialogNavigatorFactory>
      infoDialogNavigatorFactoryProvider;

  private final Provider<OnDailyLoginBonusFlowFinishedUseCase> onFlowFinishedUseCaseProvider;

  private final Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  private final Provider<WatchToEarnVideoWatchedUseCase> watchVideoWatchedUseCaseProvider;

  /**
   * No provider is called here; keeping construction free of resolution means building this object
   * has no side effects on the dependency graph.
   */
  public DailyLoginBonusDrawerCellPresenterFactory_Factory(
      Provider<DailyLoginBonusRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
      Provider<OnDailyLoginBonusFlowFinishedUseCase> onFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<WatchToEarnVideoWatchedUseCase> watchVideoWatchedUseCaseProvider) {
    this.rewardItemPresenterFactoryProvider = rewardItemPresenterFactoryProvider;
    this.infoDialogNavigatorFactoryProvider = infoDialogNavigatorFactoryProvider;
    this.onFlowFinishedUseCaseProvider = onFlowFinishedUseCaseProvider;
    this.dailyLoginBonusManagerProvider = dailyLoginBonusManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
    this.watchVideoWatchedUseCaseProvider = watchVideoWatchedUseCaseProvider;
  }

  @Override
  public DailyLoginBonusDrawerCellPresenterFactory get() {
    // The providers themselves, not their values, are forwarded, so the new factory decides when
    // each dependency is fetched.
    return new DailyLoginBonusDrawerCellPresenterFactory(
        rewardItemPresenterFactoryProvider,
        infoDialogNavigatorFactoryProvider,
        onFlowFinishedUseCaseProvider,
        dailyLoginBonusManagerProvider,
        words2ApplicationProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        watchToEarnManagerProvider,
        watchVideoWatchedUseCaseProvider);
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface type so
   * callers depend only on get().
   */
  public static Factory<DailyLoginBonusDrawerCellPresenterFactory> create(
      Provider<DailyLoginBonusRewardItemPresenterFactory> rewardItemPresenterFactoryProvider,
      Provider<DailyLoginBonusInfoDialogNavigatorFactory> infoDialogNavigatorFactoryProvider,
      Provider<OnDailyLoginBonusFlowFinishedUseCase> onFlowFinishedUseCaseProvider,
      Provider<DailyLoginBonusManager> dailyLoginBonusManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<DailyLoginBonusTaxonomyHelper> taxonomyHelperProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider,
      Provider<WatchToEarnVideoWatchedUseCase> watchVideoWatchedUseCaseProvider) {
    return new DailyLoginBonusDrawerCellPresenterFactory_Factory(
        rewardItemPresenterFactoryProvider,
        infoDialogNavigatorFactoryProvider,
        onFlowFinishedUseCaseProvider,
        dailyLoginBonusManagerProvider,
        words2ApplicationProvider,
        taxonomyHelperProvider,
        serverTimeProviderProvider,
        watchToEarnManagerProvider,
        watchVideoWatchedUseCaseProvider);
  }
}
