/*
 * Wraps one preference read as an RxJava Observable, handing the leak monitor and the subscriber
 * and observer schedulers up to the UseCase base class.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether solo series notifications are on (on when never set).
 */
public class GetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Void> {
    private final Words2UserPreferences userPreferences;

    @Inject
    public GetSoloSeriesNotificationsEnabledUseCase(Words2UserPreferences userPreferences, MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer postpones the read until subscription, so each subscriber gets the preference as
        // it stands then, not as it stood when the observable was built; the Void input is
        // ignored.
        return Observable.defer(() -> Observable.just(userPreferences.areSoloSeriesNotificationsEnabled()));
    }
}
