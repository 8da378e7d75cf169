/*
 * Wraps ZTrack event logging as a UseCase. buildUseCaseObservable returns the helper's logEvent
 * observable for the given event, and the memory leak monitor and both named schedulers are passed
 * to the UseCase base class.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TaxonomyUseCase extends UseCase<Void, Words2ZTrackEvent> {

    private Words2ZTrackHelper helper;

    @Inject
    public TaxonomyUseCase(Words2ZTrackHelper helper,
                          MemoryLeakMonitor memoryLeakMonitor,
                          @Named("scheduler_subscriber") Scheduler subcriberScheduler,
                          @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subcriberScheduler, observerScheduler);
        this.helper = helper;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Words2ZTrackEvent event) {
        // The event is the only input, and the returned observable is typed Void.
        return helper.logEvent(event);
    }

 }
