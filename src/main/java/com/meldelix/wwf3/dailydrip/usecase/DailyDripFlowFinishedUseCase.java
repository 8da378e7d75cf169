/*
 * Turns the end of the daily drip flow into a use case. Its Boolean input, errorExists, is
 * forwarded to W3DailyDripManager.onFlowFinished, and the result is an Observable that emits no
 * items.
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

public class DailyDripFlowFinishedUseCase extends UseCase<Void, Boolean> {

    W3DailyDripManager manager;

    @Inject
    public DailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, W3DailyDripManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean errorExists) {
        // defer delays the manager call until subscription. Building the observable has no effect,
        // and each subscription calls onFlowFinished again.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {

                manager.onFlowFinished(errorExists);
                // Completes at once; if onFlowFinished throws, subscribers get onError instead.
                return Observable.empty();
            }
        });
    }
}
