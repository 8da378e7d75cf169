/*
 * Wraps the event challenge manager's updated-challenge stream in the UseCase pattern, so callers
 * get EventChallengeController values through the shared base class, with the subscriber and
 * observer schedulers injected by name.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.eventchallenge.BasicEventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetEventChallengeUseCase extends UseCase<EventChallengeController, Void> {

    private final BasicEventChallengeManager eventChallengeManager;

    @Inject
    public GetEventChallengeUseCase(BasicEventChallengeManager eventChallengeManager,
                                                 MemoryLeakMonitor memoryLeakMonitor,
                                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.eventChallengeManager = eventChallengeManager;
    }

    /**
     * The Void parameter is ignored and the manager's Observable is returned unchanged, so what is
     * emitted, and when, is decided entirely by the manager.
     */
    @Override
    public Observable<EventChallengeController> buildUseCaseObservable(Void data) {
        return eventChallengeManager.getUpdatedEventChallenge();
    }
}
