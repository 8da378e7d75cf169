/*
 * Builds DailyDripMysteryBoxCellPresenter instances that combine injected services with two
 * per-cell flags. The factory itself receives only providers. Each create() call pulls one object
 * from each of its nine providers and passes them, together with the claimed and
 * claimAnimationDisabled flags, to the presenter's constructor.
 */
package com.meldelix.wwf3.dailydrip.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.dailydrip.SetDailyDripOnClaimAnimSeenUseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowStartedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GetClaimedStatusUseCase;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.GrantableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyDripMysteryBoxCellPresenterFactory {
  /**
   * These are providers, not instances, so nothing is resolved until create() runs; each presenter
   * gets whatever its providers return at that moment.
   */
  private final Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider;
  private final Provider<GetClaimedStatusUseCase> getClaimedStatusUseCaseProvider;
  private final Provider<Words2Application> words2ApplicationProvider;
  private final Provider<SetDailyDripOnClaimAnimSeenUseCase> setDailyDripOnClaimAnimSeenUseCaseProvider;
  private final Provider<RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider;
  private final Provider<DailyDripFlowStartedUseCase> dailyDripFlowStartedUseCaseProvider;
  private final Provider<OnDailyDripFlowFinishedUseCase> onDailyDripFlowFinishedUseCaseProvider;
  private final Provider<W3DailyDripManager> dailyDripManagerProvider;
  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  @Inject
  public DailyDripMysteryBoxCellPresenterFactory(Provider<GrantableMysteryBoxNavigatorFactory> grantableMysteryBoxNavigatorFactoryProvider, Provider<GetClaimedStatusUseCase> getClaimedStatusUseCaseProvider, Provider<Words2Application> words2ApplicationProvider, Provider<SetDailyDripOnClaimAnimSeenUseCase> setDailyDripOnClaimAnimSeenUseCaseProvider, Provider<RewardDrawerTaxonomyHelper> rewardDrawerTaxonomyHelperProvider, Provider<DailyDripFlowStartedUseCase> dailyDripFlowStartedUseCaseProvider, Provider<OnDailyDripFlowFinishedUseCase> onDailyDripFlowFinishedUseCaseProvider, Provider<W3DailyDripManager> dailyDripManagerProvider, Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.grantableMysteryBoxNavigatorFactoryProvider = grantableMysteryBoxNavigatorFactoryProvider;
    this.getClaimedStatusUseCaseProvider = getClaimedStatusUseCaseProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.setDailyDripOnClaimAnimSeenUseCaseProvider = setDailyDripOnClaimAnimSeenUseCaseProvider;
    this.rewardDrawerTaxonomyHelperProvider = rewardDrawerTaxonomyHelperProvider;
    this.dailyDripFlowStartedUseCaseProvider = dailyDripFlowStartedUseCaseProvider;
    this.onDailyDripFlowFinishedUseCaseProvider = onDailyDripFlowFinishedUseCaseProvider;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  /**
   * The argument order must match the presenter constructor exactly, with the two flags, the only
   * per-call values, last. For example, create(true, false) yields a presenter built with claimed
   * true and claimAnimationDisabled false.
   */
  public DailyDripMysteryBoxCellPresenter create(boolean claimed, boolean claimAnimationDisabled) {
    return new DailyDripMysteryBoxCellPresenter(grantableMysteryBoxNavigatorFactoryProvider.get(), getClaimedStatusUseCaseProvider.get(), words2ApplicationProvider.get(), setDailyDripOnClaimAnimSeenUseCaseProvider.get(), rewardDrawerTaxonomyHelperProvider.get(), dailyDripFlowStartedUseCaseProvider.get(), onDailyDripFlowFinishedUseCaseProvider.get(), dailyDripManagerProvider.get(), watchToEarnManagerProvider.get(), claimed, claimAnimationDisabled);
  }
}
