/*
 * Exposes the daily drip manager's flow-started stream as a use case that takes no input and emits
 * Booleans. The leak monitor and the two named schedulers are handed to the base UseCase, and
 * buildUseCaseObservable returns the manager's observable unchanged.
 */
package com.meldelix.wwf3.dailydrip.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnDailyDripFlowStartedUseCase extends UseCase<Boolean, Void>
{
    private W3DailyDripManager dailyDripManager;

    @Inject
    public OnDailyDripFlowStartedUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler,
                                         W3DailyDripManager dailyDripManager)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.dailyDripManager = dailyDripManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input)
    {
        // The Void input is ignored, so callers may pass null; whatever the manager returns
        // reaches subscribers without any mapping or filtering.
        return this.dailyDripManager.getFlowStartedObservable();
    }
}
