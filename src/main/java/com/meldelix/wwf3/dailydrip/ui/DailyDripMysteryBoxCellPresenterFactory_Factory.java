/*
 * Gives the dependency injector a Factory for DailyDripMysteryBoxCellPresenterFactory. It stores
 * nine providers, one for each @Provided dependency of the presenter, and each get builds a new
 * presenter factory around those same providers without resolving any of them. The two booleans a
 * presenter also needs, claimed and claimAnimationDisabled, are not held here, because the
 * presenter takes them as plain constructor arguments rather than @Provided ones. The static
 * create builds this Factory from the nine providers.
 */
package com.meldelix.wwf3.dailydrip.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowStartedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GetClaimedStatusUseCase;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.SetDailyDripOnClaimAnimSeenUseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyDripMysteryBoxCellPresenterFactory_Factory implements Factory<DailyDripMysteryBoxCellPresenterFactory> {
  private final Provider<GrantableMysteryBoxNavigatorFactory> navigatorFactoryProvider;

  private final Provider<GetClaimedStatusUseCase> getClaimedStatusProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<SetDailyDripOnClaimAnimSeenUseCase> setClaimAnimSeenUseCaseProvider;

  private final Provider<RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider;

  private final Provider<DailyDripFlowStartedUseCase> flowStartedUseCaseProvider;

  private final Provider<OnDailyDripFlowFinishedUseCase> onFlowFinishedUseCaseProvider;

  /**
   * The manager is read only in the presenter constructor, to choose the box type and its
   * fallback; the presenter does not keep a reference to it.
   */
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public DailyDripMysteryBoxCellPresenterFactory_Factory(
      Provider<GrantableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<GetClaimedStatusUseCase> getClaimedStatusProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<SetDailyDripOnClaimAnimSeenUseCase> setClaimAnimSeenUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider,
      Provider<DailyDripFlowStartedUseCase> flowStartedUseCaseProvider,
      Provider<OnDailyDripFlowFinishedUseCase> onFlowFinishedUseCaseProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.getClaimedStatusProvider = getClaimedStatusProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.setClaimAnimSeenUseCaseProvider = setClaimAnimSeenUseCaseProvider;
    this.rewardDrawerTaxonomyHelperProvider = rewardDrawerTaxonomyHelperProvider;
    this.flowStartedUseCaseProvider = flowStartedUseCaseProvider;
    this.onFlowFinishedUseCaseProvider = onFlowFinishedUseCaseProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  @Override
  public DailyDripMysteryBoxCellPresenterFactory get() {
    // Each call returns a new presenter factory, and the providers are handed over uncalled, so
    // nothing is resolved at this point.
    return new DailyDripMysteryBoxCellPresenterFactory(navigatorFactoryProvider, getClaimedStatusProvider, words2ApplicationProvider, setClaimAnimSeenUseCaseProvider, rewardDrawerTaxonomyHelperProvider, flowStartedUseCaseProvider, onFlowFinishedUseCaseProvider, dailyDripManagerProvider, watchToEarnManagerProvider);
  }

  public static Factory<DailyDripMysteryBoxCellPresenterFactory> create(
      Provider<GrantableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
      Provider<GetClaimedStatusUseCase> getClaimedStatusProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<SetDailyDripOnClaimAnimSeenUseCase> setClaimAnimSeenUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider,
      Provider<DailyDripFlowStartedUseCase> flowStartedUseCaseProvider,
      Provider<OnDailyDripFlowFinishedUseCase> onFlowFinishedUseCaseProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    // Equivalent to calling the constructor, but the result is typed to the Factory interface.
    return new DailyDripMysteryBoxCellPresenterFactory_Factory(navigatorFactoryProvider, getClaimedStatusProvider, words2ApplicationProvider, setClaimAnimSeenUseCaseProvider, rewardDrawerTaxonomyHelperProvider, flowStartedUseCaseProvider, onFlowFinishedUseCaseProvider, dailyDripManagerProvider, watchToEarnManagerProvider);
  }
}
