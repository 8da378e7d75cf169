/*
 * Builds a RewardDrawerOverlayHelper from injected use-case providers together with the context,
 * overlay view and listener supplied at call time.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import android.content.Context;
import android.view.View;

import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RewardDrawerOverlayHelperFactory {
  private final Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider;
  private final Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider;

  /**
   * It keeps providers rather than instances, so each create call fetches its use cases through
   * get() at that moment.
   */
  @Inject
  public RewardDrawerOverlayHelperFactory(
      Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider,
      Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider) {
    this.getStateUseCaseProvider = getStateUseCaseProvider;
    this.setStateUseCaseProvider = setStateUseCaseProvider;
  }

  /**
   * Each call returns a new helper that observes drawer state at once, and the caller must call
   * its onDestroy.
   */
  public RewardDrawerOverlayHelper create(
      Context context,
      View overlayView,
      RewardDrawerOverlayHelper.OverlayAnimationListener animationListener) {
    return new RewardDrawerOverlayHelper(
        getStateUseCaseProvider.get(),
        setStateUseCaseProvider.get(),
        context,
        overlayView,
        animationListener);
  }
}
