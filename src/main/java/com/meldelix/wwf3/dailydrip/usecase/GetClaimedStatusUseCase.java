/*
 * Exposes the daily drip claimed flag from W3DailyDripManager as an Observable<Boolean> use case
 * with no input.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetClaimedStatusUseCase extends UseCase<Boolean,Void> {

    private final W3DailyDripManager manager;

    @Inject
    public GetClaimedStatusUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3DailyDripManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The manager's observable is returned unchanged, so the manager alone decides how many
        // values it emits and whether it completes. It is fetched again on each build.
        return manager.GetClaimedStatusObservable();
    }
}
