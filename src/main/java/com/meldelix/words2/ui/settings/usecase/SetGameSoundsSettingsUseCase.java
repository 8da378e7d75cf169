/*
 * Stores whether in-game sounds are enabled in the user preferences and emits true. The leak
 * monitor and named schedulers are passed to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetGameSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences preferences;

    @Inject
    public SetGameSoundsSettingsUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {

        return Observable.defer(() -> {
            // The write is deferred to subscription time, so nothing is stored until something
            // subscribes.
            preferences.setSoundsEnabled(enabled);
            // Emits true regardless of the flag written; subscribers learn only that the write
            // call returned.
            return Observable.just(true);
        });
    }

}
