/*
 * Supplies RewardDrawerOverlayHelperFactory instances, handing each one the two use-case providers
 * held here.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDrawerOverlayHelperFactory_Factory implements Factory<RewardDrawerOverlayHelperFactory> {
  private final Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider;
  private final Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider;

  public RewardDrawerOverlayHelperFactory_Factory(
      Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider,
      Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider) {
    this.getStateUseCaseProvider = getStateUseCaseProvider;
    this.setStateUseCaseProvider = setStateUseCaseProvider;
  }

  @Override
  public RewardDrawerOverlayHelperFactory get() {
    return new RewardDrawerOverlayHelperFactory(getStateUseCaseProvider, setStateUseCaseProvider);
  }

  /**
   * A static route to the constructor, typed as the Factory interface.
   */
  public static Factory<RewardDrawerOverlayHelperFactory> create(
      Provider<GetRewardDrawerStateUseCase> getStateUseCaseProvider,
      Provider<SetRewardDrawerStateUseCase> setStateUseCaseProvider) {
    return new RewardDrawerOverlayHelperFactory_Factory(getStateUseCaseProvider, setStateUseCaseProvider);
  }
}
