/*
 * Dagger factory that builds DailyGoalsDrawerCellPresenter directly through its @Inject
 * constructor rather than through the AutoFactory path. It holds seven providers, one for each
 * constructor parameter, including the goal controller and a Boolean for isLastItem. Those two
 * values must therefore also be bindable in the graph for this path to work. Every get call
 * resolves all providers again and constructs a new presenter; nothing is cached between calls.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsDrawerCellPresenter_Factory implements Factory<DailyGoalsDrawerCellPresenter> {
    private final Provider<DailyGoalsChallengeGoalController> goalControllerProvider;
    /**
     * Boxed because a Provider cannot carry a primitive; get unboxes it.
     */
    private final Provider<Boolean> isLastItemProvider;
    private final Provider<Words2Application> appProvider;
    private final Provider<W3DeepLinkManager> deepLinkManagerProvider;
    private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;
    private final Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;
    private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

    public DailyGoalsDrawerCellPresenter_Factory(Provider<DailyGoalsChallengeGoalController> goalControllerProvider, Provider<Boolean> isLastItemProvider, Provider<Words2Application> appProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider, Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
        this.goalControllerProvider = goalControllerProvider;
        this.isLastItemProvider = isLastItemProvider;
        this.appProvider = appProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.setRewardDrawerStateUseCaseProvider = setRewardDrawerStateUseCaseProvider;
        this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
    }

    @Override
    public DailyGoalsDrawerCellPresenter get() {
        // Providers are resolved in constructor-parameter order. If isLastItemProvider yields
        // null, booleanValue throws NullPointerException before the presenter is built.
        return new DailyGoalsDrawerCellPresenter(this.goalControllerProvider.get(), this.isLastItemProvider.get().booleanValue(), this.appProvider.get(), this.deepLinkManagerProvider.get(), this.navigatorFactoryProvider.get(), this.setRewardDrawerStateUseCaseProvider.get(), this.dailyGoalsManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor; it returns the result typed as Factory so callers
     * depend only on the interface.
     */
    public static Factory<DailyGoalsDrawerCellPresenter> create(Provider<DailyGoalsChallengeGoalController> goalControllerProvider, Provider<Boolean> isLastItemProvider, Provider<Words2Application> appProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider, Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
        return new DailyGoalsDrawerCellPresenter_Factory(goalControllerProvider, isLastItemProvider, appProvider, deepLinkManagerProvider, navigatorFactoryProvider, setRewardDrawerStateUseCaseProvider, dailyGoalsManagerProvider);
    }
}
