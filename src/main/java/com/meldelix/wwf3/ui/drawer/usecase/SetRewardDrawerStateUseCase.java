/*
 * Use case that applies a given reward drawer state through the injected manager and emits no
 * items. The state is the use case parameter; it is captured into the deferred callback when the
 * Observable is built, and the manager call happens only once that Observable is subscribed.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager.RewardDrawerState;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetRewardDrawerStateUseCase extends UseCase<Void, RewardDrawerManager.RewardDrawerState> {

  final RewardDrawerManager rewardDrawerManager;

  @Inject
  public SetRewardDrawerStateUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                                                     RewardDrawerManager rewardDrawerManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.rewardDrawerManager = rewardDrawerManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final RewardDrawerManager.RewardDrawerState state) {
    // No null check is done here; whatever state is given reaches the manager as is.
    return Observable.defer(new SetRewardDrawerStateUseCase$1(this, state));
  }
}
