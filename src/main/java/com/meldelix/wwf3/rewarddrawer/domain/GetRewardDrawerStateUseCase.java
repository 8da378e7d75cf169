/*
 * Exposes the reward drawer manager's drawer-state stream as a parameterless use case emitting
 * DrawerPresenter.DrawerState values.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetRewardDrawerStateUseCase extends UseCase<DrawerPresenter.DrawerState, Void>  {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetRewardDrawerStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                       @Named("scheduler_observer") Scheduler subscriberScheduler,
                                       RewardDrawerManager rewardDrawerManager) {
        // Unlike the data-updated use case, this constructor takes the leak monitor first and the
        // manager last; the factory relies on that order.
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<DrawerPresenter.DrawerState> buildUseCaseObservable(Void unused) {
        // The Void argument is ignored; which states are emitted, and whether a late subscriber
        // sees the latest one, depends on the manager's observable.
        return rewardDrawerManager.getRewardDrawerStateObservable();
    }
}
