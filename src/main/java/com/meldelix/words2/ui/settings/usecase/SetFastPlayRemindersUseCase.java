/*
 * Turns fast-play reminders on or off by passing the flag to the fast mode manager, then emits
 * true. The leak monitor and named schedulers are handed to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetFastPlayRemindersUseCase extends UseCase<Boolean, Boolean> {

    private FastModeManager fastModeManager;

    @Inject
    public SetFastPlayRemindersUseCase(FastModeManager fastModeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.fastModeManager = fastModeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean enabled) {

        return Observable.defer(() -> {
            // Runs only at subscription because of defer, so building the observable without
            // subscribing changes nothing.
            fastModeManager.setFastModeNotificationsEnabled(enabled);
            // The constant true signals that the call returned, not which state was set.
            return Observable.just(true);
        });
    }

}
