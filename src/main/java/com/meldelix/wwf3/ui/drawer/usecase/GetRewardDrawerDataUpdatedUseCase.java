/*
 * Exposes RewardDrawerManager's data-updated stream as a UseCase emitting Void. It ignores its own
 * Void parameter and returns the manager's observable unchanged. The leak monitor and both
 * Schedulers are only passed on to the UseCase base.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetRewardDrawerDataUpdatedUseCase extends UseCase<Void, Void> {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetRewardDrawerDataUpdatedUseCase(RewardDrawerManager rewardDrawerManager,
                                             MemoryLeakMonitor memoryLeakMonitor,
                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                             @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void unused) {
        // Adds no operators; every call returns whatever observable the manager hands back.
        return rewardDrawerManager.getDataUpdatedObservable();
    }
}
