/*
 * Exposes the notification-sound setting from RNSettingsManager as a one-value Observable, built
 * on the UseCase base class with its memory-leak monitor and its two named schedulers.
 */
package com.meldelix.words2.pushnotification.domain;

import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager mSettingsManager;

    @Inject
    public GetNotificationsSoundsSettingsUseCase(final RNSettingsManager iSettingsManager,
                                                 final MemoryLeakMonitor iMemoryLeakMonitor,
                                                 final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 final @Named("scheduler_observer") Scheduler observerScheduler) {
        super(iMemoryLeakMonitor, subscriberScheduler, observerScheduler);

        mSettingsManager = iSettingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // defer reads the setting when someone subscribes, not when the observable is built, so
        // each subscription gets the current value; the Void argument is not used.
        return Observable.defer(() -> Observable.just(mSettingsManager.isNotificationSoundEnabled()));
    }
}
