/*
 * Asks the reward drawer manager to force a notification-badge update as a subscription-time side
 * effect, then completes without emitting any item.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase extends UseCase<Void, Void>  {

    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                                       @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                                                       @Named("scheduler_observer") Scheduler subscriberScheduler,
                                                                       RewardDrawerManager rewardDrawerManager) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void unused) {
        // Making this into a deferred Observable allows us to trigger side effects when subscribed to
        // directly rather than in response to the initial instantiation of the Observable.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // Runs once per subscription, so subscribing twice forces two updates and building
                // the observable without subscribing forces none; an exception thrown here reaches
                // the subscriber as onError through defer.
                rewardDrawerManager.forceNotificationBadgeUpdate();
                // Emits nothing and completes right after the call, so subscribers receive only
                // onCompleted.
                return Observable.empty();
            }
        });
    }
}
