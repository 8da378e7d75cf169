/*
 * Stores the "leaderboard and more" notification toggle in the user preferences and emits true.
 * The leak monitor and named schedulers are handed to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetLeaderboardAndMoreNotifUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences preferences;

    @Inject
    public SetLeaderboardAndMoreNotifUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {

        return Observable.defer(() -> {
            // The toggle is stored through the misc-notifications setter; no separate leaderboard
            // flag is touched here.
            preferences.setMiscNotificationsEnabled(enabled);
            // The constant true confirms that the call returned, not the value stored.
            return Observable.just(true);
        });
    }

}
