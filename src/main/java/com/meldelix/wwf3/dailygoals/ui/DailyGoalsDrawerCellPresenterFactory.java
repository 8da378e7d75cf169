/*
 * Builds a drawer cell presenter for one daily goal. create() combines the goal and its last-item
 * flag, supplied by the caller, with five injected dependencies, each pulled from its provider
 * during that call. Holding providers instead of instances means nothing is resolved until the
 * first cell is made.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;
import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyGoalsDrawerCellPresenterFactory {
  private final Provider<Words2Application> appProvider;
  private final Provider<W3DeepLinkManager> deepLinkManagerProvider;
  private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;
  private final Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;
  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  /**
   * Only providers are stored here; no dependency is created or looked up while this factory is
   * constructed.
   */
  @Inject
  public DailyGoalsDrawerCellPresenterFactory(Provider<Words2Application> appProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider, Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
    this.appProvider = appProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.setRewardDrawerStateUseCaseProvider = setRewardDrawerStateUseCaseProvider;
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
  }

  /**
   * Called once per goal cell, with isLastItem passed through unchanged for the presenter to
   * interpret. Each call resolves all five providers again, so any unscoped dependency is a
   * separate object for every cell, while scoped ones are shared.
   */
  public DailyGoalsDrawerCellPresenter create(DailyGoalsChallengeGoalController goalController, boolean isLastItem) {
    return new DailyGoalsDrawerCellPresenter(goalController, isLastItem, appProvider.get(), deepLinkManagerProvider.get(), navigatorFactoryProvider.get(), setRewardDrawerStateUseCaseProvider.get(), dailyGoalsManagerProvider.get());
  }
}
