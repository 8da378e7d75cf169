/*
 * Hands a drawer measured state to the reward drawer manager as an RxJava use case that completes
 * without emitting. buildUseCaseObservable wraps the call in defer, so the manager is touched only
 * when the returned Observable is subscribed, not when it is built. The constructor passes the
 * leak monitor and both schedulers to the UseCase base.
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

/**
 * Use case to set reward drawer measure state.
 * For a given state, will use rewarddrawer manager to set the states
 */
public class SetRewardDrawerMeasureStateUseCase extends UseCase<Void, DrawerPresenter.DrawerMeasuredState> {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public SetRewardDrawerMeasureStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                              @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                              @Named("scheduler_observer") Scheduler observerScheduler,
                                              RewardDrawerManager rewardDrawerManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(DrawerPresenter.DrawerMeasuredState measuredState) {
        // Because of defer, each subscription calls setRewardDrawerMeasuredState again, and
        // building the Observable without subscribing changes nothing.
        return Observable.defer(() -> applyMeasuredState(this, measuredState));
    }

    /**
     * Hands the state to the reward drawer manager and completes without emitting.
     */
    public static Observable applyMeasuredState(SetRewardDrawerMeasureStateUseCase useCase, DrawerPresenter.DrawerMeasuredState measuredState) {
        useCase.rewardDrawerManager.setRewardDrawerMeasuredState(measuredState);
        // empty completes at once with no onNext, which fits the Void result type, so subscribers
        // can only react to completion or error.
        return Observable.empty();
    }
}
