package com.meldelix.wwf3.mysterybox.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Tells the mystery box manager that a box flow ended; the input says whether the tutorial
 * should start again. Emits nothing.
 */
public class MysteryBoxFlowFinishedUseCase extends UseCase<Void, Boolean> {

    private final MysteryBoxManager manager;

    @Inject
    public MysteryBoxFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler, MysteryBoxManager manager) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.manager = manager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(final Boolean shouldRestartTutorial) {
        // onMysteryBoxFlowFinished runs once per subscription, when it happens, not when the
        // observable is built; subscribers see only completion or an error.
        return Observable.defer(() -> {
            manager.onMysteryBoxFlowFinished(Boolean.TRUE.equals(shouldRestartTutorial));
            return Observable.<Void>empty();
        });
    }
}
