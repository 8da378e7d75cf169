/*
 * Turns the start of the daily drip flow into a use case that takes no input, calls
 * W3DailyDripManager.onFlowStarted, and returns an Observable with no items.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class DailyDripFlowStartedUseCase extends UseCase<Void, Void> {

    W3DailyDripManager manager;

    @Inject
    public DailyDripFlowStartedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3DailyDripManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void aVoid) {
        // Wrapped in defer so onFlowStarted runs only on subscription, once per subscription, and
        // never while the observable is merely built.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {

                manager.onFlowStarted();
                // Empty completion is the only signal of success.
                return Observable.empty();
            }
        }) ;
    }
}
