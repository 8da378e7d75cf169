/*
 * Wraps RewardDrawerManager's drawer-state stream as a UseCase of RewardDrawerState. It ignores
 * the Void parameter and returns the manager's observable unchanged; the leak monitor and
 * Schedulers only go to the UseCase base.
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

public class GetRewardDrawerStateUseCase extends UseCase<RewardDrawerState, Void> {
    private final RewardDrawerManager rewardDrawerManager;

    /**
     * Takes the manager as its last parameter, unlike GetRewardDrawerDataUpdatedUseCase, so its
     * factory must pass arguments in this order.
     */
    @Inject
    public GetRewardDrawerStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler,
                                       RewardDrawerManager rewardDrawerManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<RewardDrawerState> buildUseCaseObservable(Void unused) {
        return rewardDrawerManager.getRewardDrawerStateObservable();
    }

}
