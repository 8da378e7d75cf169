/*
 * Wraps the manager's enabled check in an observable for the UseCase base class, which is also
 * given the leak monitor and two schedulers.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/** Emits once whether daily goals are enabled, read when subscribed. */
public class GetIsDailyGoalsEnabledUseCase extends UseCase<Boolean, Void> {
    private final DailyGoalsManager dailyGoalsManager;

    /**
     * The first Scheduler is the scheduler_subscriber binding and the second scheduler_observer;
     * super takes them in that order.
     */
    @Inject
    public GetIsDailyGoalsEnabledUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                         @Named("scheduler_observer") Scheduler subscriberScheduler,
                                         DailyGoalsManager dailyGoalsManager) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.dailyGoalsManager = dailyGoalsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // fromCallable defers the check, so every subscription re-initializes the config and reads
        // the flag anew; an exception thrown there reaches the subscriber as onError.
        return Observable.fromCallable(this.dailyGoalsManager::isDailyGoalsEnabled);
    }
}
