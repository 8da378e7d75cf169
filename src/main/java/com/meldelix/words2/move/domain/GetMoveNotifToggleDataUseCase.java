/*
 * Reports, as a one-value stream, whether the player has notifications turned on in the user
 * preferences, leaving scheduling and leak tracking to the UseCase base.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether move notifications are on.
 */
public class GetMoveNotifToggleDataUseCase extends UseCase<Boolean, Void> {

    private Words2UserPreferences preferences;

    @Inject
    public GetMoveNotifToggleDataUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer reads the preference when a subscriber arrives rather than when the observable is
        // built, so each subscription sees the setting as it is then; the argument goes unused
        // because the use case needs no input.
        return Observable.defer(() -> Observable.just(preferences.areNotificationsEnabled()));
    }
}
