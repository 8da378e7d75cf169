/*
 * Writes the requested solo series notification flag into the SharedPreferences that
 * Words2UserPreferences exposes, then emits what Words2UserPreferences reports afterward. The leak
 * monitor and the two named schedulers go straight to the UseCase base class.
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
 * Stores whether solo series notifications are on, under the key the settings read, and emits the
 * stored value.
 */
public class SetSoloSeriesNotificationsEnabledUseCase extends UseCase<Boolean, Boolean> {
    private final Words2UserPreferences userPreferences;

    @Inject
    public SetSoloSeriesNotificationsEnabledUseCase(Words2UserPreferences userPreferences, MemoryLeakMonitor memoryLeakMonitor,
                                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {
        // defer runs the write at each subscription rather than when the observable is built, so
        // an observable that is never subscribed changes nothing. A null enabled fails on unboxing
        // only at that point.
        return Observable.defer(() -> {
            userPreferences.getSharedPreferences().edit()
                    .putBoolean(Words2UserPreferences.Words2ConfigurablePreferenceKeys.SOLO_SERIES_NOTIFICATIONS_ENABLED, enabled)
                    .apply();
            // The emitted value is read back through areSoloSeriesNotificationsEnabled, not echoed
            // from the argument. apply() updates the in-memory preferences at once and finishes
            // the disk write in the background.
            return Observable.just(userPreferences.areSoloSeriesNotificationsEnabled());
        });
    }
}
