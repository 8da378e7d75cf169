/*
 * Deferred body for setting the reward drawer state: it captures the use case and the requested
 * state at build time, applies that state through the manager on each subscription, and returns an
 * Observable that completes empty.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager.RewardDrawerState;

import rx.Observable;
import rx.functions.Func0;

final class SetRewardDrawerStateUseCase$1 implements Func0<Observable<Void>> {

  final SetRewardDrawerStateUseCase useCase;

  final RewardDrawerManager.RewardDrawerState state;

  SetRewardDrawerStateUseCase$1(SetRewardDrawerStateUseCase useCase, RewardDrawerManager.RewardDrawerState state) {
    super();
    this.useCase = useCase;
    this.state = state;
  }

  @Override
  public final Observable<Void> call() {
    useCase.rewardDrawerManager.setRewardDrawerState(state);

    return Observable.empty();
  }
}
