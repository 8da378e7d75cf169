/*
 * Exposes the reward drawer manager's data-updated stream as a parameterless use case, so callers
 * can react when drawer data changes without holding the manager directly.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetRewardDrawerDataUpdatedUseCase extends UseCase<Void, Void>  {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetRewardDrawerDataUpdatedUseCase(RewardDrawerManager rewardDrawerManager,
                                                         MemoryLeakMonitor memoryLeakMonitor,
                                                         @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                                         @Named("scheduler_observer") Scheduler subscriberScheduler) {
        // The scheduler qualified scheduler_subscriber is the second argument and the one
        // qualified scheduler_observer is the third.
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void unused) {
        // The Void argument is ignored; emissions, timing and completion are whatever the
        // manager's observable provides.
        return rewardDrawerManager.getDataUpdatedObservable();
    }
}
