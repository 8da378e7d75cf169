/*
 * Use case that, when subscribed, makes the reward drawer manager force a notification badge
 * update; it takes no input and emits no items. The manager is injected here and read directly by
 * the deferred callback, so the field stays package-visible rather than private.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase extends UseCase<Void, Void> {

  final RewardDrawerManager rewardDrawerManager;

  @Inject
  public RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                                     @Named("scheduler_observer") Scheduler observerScheduler,
                                                                     RewardDrawerManager rewardDrawerManager) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.rewardDrawerManager = rewardDrawerManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(Void empty) {
    // defer runs the callback at subscribe time, once per subscription, so building the Observable
    // alone triggers no update and each new subscription triggers another one.
    return Observable.defer(new RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase$1(this));
  }
}
