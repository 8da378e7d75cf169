/*
 * Exposes RewardDrawerManager's badge-visibility stream as a UseCase of Boolean. It ignores the
 * Void parameter and returns the manager's observable unchanged. The leak monitor and both
 * Schedulers are handed only to the UseCase base.
 */
package com.meldelix.wwf3.ui.drawer.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowRewardDrawerNotificationBadgeUseCase extends UseCase<Boolean, Void> {
    private final RewardDrawerManager rewardDrawerManager;

    @Inject
    public GetShouldShowRewardDrawerNotificationBadgeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                             @Named("scheduler_observer") Scheduler observerScheduler,
                                                             RewardDrawerManager rewardDrawerManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.rewardDrawerManager = rewardDrawerManager;
    }
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // No filtering or mapping happens here; any transformation of the Boolean values has to
        // come from the manager or the subscriber.
        return rewardDrawerManager.getShouldShowNotificationBadgeObservable();
    }
}
