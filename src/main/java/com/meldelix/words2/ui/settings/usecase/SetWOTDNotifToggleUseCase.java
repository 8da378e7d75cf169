/*
 * Saves whether word-of-the-day notifications are enabled, in the same shape as the other
 * preference use cases. The write to Words2UserPreferences happens inside Observable.defer, so
 * nothing changes until a subscriber arrives on the base class's schedulers. The resulting stream
 * emits a single true.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWOTDNotifToggleUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SetWOTDNotifToggleUseCase(Words2UserPreferences words2UserPreferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                     @Named("scheduler_observer") Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        userPreferences = words2UserPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        return Observable.defer(() -> applyWordOfTheDayNotifications(this, isEnabled));
    }

    /**
     * Runs once per subscription. Subscribing twice writes the same value twice. The emitted true
     * carries no information about the value passed in.
     */
    public static Observable applyWordOfTheDayNotifications(SetWOTDNotifToggleUseCase setWOTDNotifToggleUseCase, Boolean isEnabled) {
        setWOTDNotifToggleUseCase.userPreferences.setWordOfTheDayNotificationsEnabled(isEnabled);

        return Observable.just(true);
    }
}
