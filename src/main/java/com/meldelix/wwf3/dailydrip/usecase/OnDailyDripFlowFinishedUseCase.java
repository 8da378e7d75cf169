/*
 * Lets callers observe the daily drip flow-finished Boolean values published by
 * W3DailyDripManager; it takes no input.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnDailyDripFlowFinishedUseCase extends UseCase<Boolean, Void> {

    private W3DailyDripManager manager;

    @Inject
    public OnDailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3DailyDripManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The manager's observable is passed through as is. When values arrive, how many there
        // are, and whether the stream completes all depend on the manager.
        return manager.getFlowFinishedObservable();
    }
}
