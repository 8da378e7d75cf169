/*
 * Exposes the manager's flow-started stream as a use case. Presenters can react each time a
 * mystery box flow begins, without depending on the manager directly.
 */
package com.meldelix.wwf3.mysterybox.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits true each time a mystery box flow starts.
 */
public class OnMysteryBoxFlowStartedUseCase extends UseCase<Boolean, Void> {

    /**
     * The manager whose observable is passed through unchanged.
     */
    private final MysteryBoxManager manager;

    @Inject
    public OnMysteryBoxFlowStartedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, MysteryBoxManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void input) {
        return manager.onMysteryBoxFlowStartedObservable();
    }
}
