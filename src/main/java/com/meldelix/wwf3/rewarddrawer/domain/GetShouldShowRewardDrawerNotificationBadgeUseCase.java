/*
 * Exposes the reward drawer manager's notification-badge flag as a parameterless use case emitting
 * Boolean values that say whether the badge should show.
 */
package com.meldelix.wwf3.rewarddrawer.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowRewardDrawerNotificationBadgeUseCase extends UseCase<Boolean, Void>  {

    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetShouldShowRewardDrawerNotificationBadgeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                             @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                                             @Named("scheduler_observer") Scheduler subscriberScheduler,
                                                             RewardDrawerManager rewardDrawerManager) {
        // The leak monitor comes first, then the scheduler_subscriber and scheduler_observer
        // schedulers, then the manager; the factory passes its arguments in exactly this order.
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The Void argument is ignored; the manager's observable alone decides what is emitted and
        // when.
        return rewardDrawerManager.getShouldShowNotificationBadgeObservable();
    }
}
