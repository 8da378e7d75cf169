/*
 * Tells W3HUDManager that the user navigated through the HUD, packaged as a use case that takes no
 * input and emits no items. Observable.defer delays the onNavigateViaHUD call until subscription
 * and repeats it once for each subscription, after which the stream completes empty.
 */
package com.meldelix.wwf3.ui.hud.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.ui.hud.W3HUDManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class NotifyNavigateViaHUDUseCase extends UseCase<Void, Void> {

    W3HUDManager hudManager;

    @Inject
    public NotifyNavigateViaHUDUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler,
                                       W3HUDManager hudManager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.hudManager = hudManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void unused) {
        // Without defer, merely building the observable would notify the manager, even if nothing
        // ever subscribed.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                hudManager.onNavigateViaHUD();
                return Observable.empty();
            }
        });
    }
}
