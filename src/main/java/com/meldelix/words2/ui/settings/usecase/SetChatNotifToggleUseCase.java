/*
 * Writes the chat notification toggle into the user preferences and emits the stored value back.
 * The leak monitor and named schedulers are handed to the UseCase base class, which receives the
 * enabled flag as this use case's input.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetChatNotifToggleUseCase extends UseCase<Boolean, Boolean> {

    private Words2UserPreferences preferences;

    @Inject
    public SetChatNotifToggleUseCase(Words2UserPreferences preferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {
        return Observable.defer(() -> {
            // The write happens inside defer, so nothing is stored until something subscribes.
            preferences.setChatNotificationsEnabled(enabled);
            // The emitted value is read back from preferences after the write rather than echoing
            // the argument, so subscribers see what was actually stored.
            return Observable.just(preferences.areChatNotificationsEnabled());
        });
    }

}
