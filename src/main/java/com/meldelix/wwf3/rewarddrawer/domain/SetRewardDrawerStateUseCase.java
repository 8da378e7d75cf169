/*
 * Hands a DrawerPresenter.DrawerState to the reward drawer manager when the returned observable is
 * subscribed, then completes with no items.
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
import rx.functions.Func0;

public class SetRewardDrawerStateUseCase extends UseCase<Void, DrawerPresenter.DrawerState>  {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public SetRewardDrawerStateUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                       @Named("scheduler_observer") Scheduler subscriberScheduler,
                                       RewardDrawerManager rewardDrawerManager) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(DrawerPresenter.DrawerState drawerState) {
        // Making this into a deferred Observable allows us to trigger side effects when subscribed to
        // directly rather than in response to the initial instantiation of the Observable.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // Uses the state captured when the observable was built; every subscription
                // applies it again, and a null state is passed on unchecked here. A throw from the
                // manager surfaces as onError.
                rewardDrawerManager.setRewardDrawerState(drawerState);
                // Empty completion signals that the state has been handed over; nothing is
                // emitted.
                return Observable.empty();
            }
        });
    }
}
