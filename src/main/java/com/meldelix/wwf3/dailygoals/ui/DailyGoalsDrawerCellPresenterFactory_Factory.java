/*
 * Dagger factory that builds the AutoFactory-generated DailyGoalsDrawerCellPresenterFactory. It
 * keeps one provider for each @Provided dependency of DailyGoalsDrawerCellPresenter. In get, it
 * passes the providers themselves rather than resolved instances, so resolution waits until the
 * presenter factory creates a cell. The goal controller and isLastItem do not appear here because
 * callers supply them to the presenter factory for each cell. The static create method wraps the
 * five providers in a new instance.
 */
package com.meldelix.wwf3.dailygoals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigatorFactory;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsDrawerCellPresenterFactory_Factory implements Factory<DailyGoalsDrawerCellPresenterFactory> {
    private final Provider<Words2Application> appProvider;
    private final Provider<W3DeepLinkManager> deepLinkManagerProvider;
    private final Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider;
    private final Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;
    private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

    public DailyGoalsDrawerCellPresenterFactory_Factory(Provider<Words2Application> appProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider, Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
        this.appProvider = appProvider;
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.setRewardDrawerStateUseCaseProvider = setRewardDrawerStateUseCaseProvider;
        this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
    }

    /**
     * Each call returns a new presenter factory that shares the same five providers.
     */
    @Override
    public DailyGoalsDrawerCellPresenterFactory get() {
        return new DailyGoalsDrawerCellPresenterFactory(this.appProvider, this.deepLinkManagerProvider, this.navigatorFactoryProvider, this.setRewardDrawerStateUseCaseProvider, this.dailyGoalsManagerProvider);
    }

    public static Factory<DailyGoalsDrawerCellPresenterFactory> create(Provider<Words2Application> appProvider, Provider<W3DeepLinkManager> deepLinkManagerProvider, Provider<Words2UXActivityNavigatorFactory> navigatorFactoryProvider, Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider, Provider<DailyGoalsManager> dailyGoalsManagerProvider) {
        return new DailyGoalsDrawerCellPresenterFactory_Factory(appProvider, deepLinkManagerProvider, navigatorFactoryProvider, setRewardDrawerStateUseCaseProvider, dailyGoalsManagerProvider);
    }
}
