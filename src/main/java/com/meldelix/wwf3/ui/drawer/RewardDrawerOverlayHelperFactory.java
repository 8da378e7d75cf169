/*
 * Creates RewardDrawerOverlayHelper instances by joining the per-screen context, overlay view and
 * listener with the two drawer state use cases taken from injected providers.
 */
package com.meldelix.wwf3.ui.drawer;

import android.content.Context;
import android.view.View;

import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardDrawerOverlayHelperFactory {
    private final Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider;
    private final Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider;

    @Inject
    public RewardDrawerOverlayHelperFactory(Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider, Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider) {
        this.getStateUseCaseProvider = getStateUseCaseProvider;
        this.setStateUseCaseProvider = setStateUseCaseProvider;
    }

    /**
     * Each call reads both providers anew, so whether helpers share use case instances depends on
     * how those providers are scoped; a null view or listener is passed through unchanged.
     */
    public final RewardDrawerOverlayHelper create(Context context, View view, RewardDrawerOverlayHelper.OverlayAnimationListener overlayAnimationListener) {
        return new RewardDrawerOverlayHelper(this.getStateUseCaseProvider.get(), this.setStateUseCaseProvider.get(), context, view, overlayAnimationListener);
    }
}
