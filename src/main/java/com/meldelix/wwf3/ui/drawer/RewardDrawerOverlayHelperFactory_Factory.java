/*
 * Lets Dagger build a RewardDrawerOverlayHelperFactory. Each get() makes a new factory that holds
 * the two use case providers themselves rather than resolved values, so the use cases are fetched
 * only when a helper is created.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDrawerOverlayHelperFactory_Factory implements Factory<RewardDrawerOverlayHelperFactory> {
    private final Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider;
    private final Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider;

    /**
     * The asserts check for null providers only when Java assertions are enabled; otherwise a null
     * is stored and fails at the first get() made by the factory.
     */
    public RewardDrawerOverlayHelperFactory_Factory(Provider<GetRewardDrawerStateUseCase> provider, Provider<SetRewardDrawerStateUseCase> provider2) {
        assert provider != null;
        this.getStateUseCaseProvider = provider;
        assert provider2 != null;
        this.setStateUseCaseProvider = provider2;
    }

    @Override
    public final RewardDrawerOverlayHelperFactory get() {
        return new RewardDrawerOverlayHelperFactory(this.getStateUseCaseProvider, this.setStateUseCaseProvider);
    }

    public static Factory<RewardDrawerOverlayHelperFactory> create(Provider<GetRewardDrawerStateUseCase> provider, Provider<SetRewardDrawerStateUseCase> provider2) {
        return new RewardDrawerOverlayHelperFactory_Factory(provider, provider2);
    }
}
