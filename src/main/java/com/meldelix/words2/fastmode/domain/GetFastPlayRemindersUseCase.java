/*
 * Takes no input and emits one Boolean, the fast mode notifications setting from FastModeManager,
 * on the base class's schedulers.
 */
package com.meldelix.words2.fastmode.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether fast play reminders are on.
 */
public class GetFastPlayRemindersUseCase extends UseCase<Boolean, Void> {

    private FastModeManager fastModeManager;

    @Inject
    public GetFastPlayRemindersUseCase(FastModeManager fastModeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.fastModeManager = fastModeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // Deferred, so the setting is read at subscription time, once per subscriber, not when the
        // observable is built; a change to the setting shows up on the next subscription.
        return Observable.defer(() -> Observable.just(fastModeManager.areFastModeNotificationsEnabled()));
    }
}
