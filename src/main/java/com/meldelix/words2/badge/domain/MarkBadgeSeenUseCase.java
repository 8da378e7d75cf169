/*
 * Use case that marks one user badge as seen in the repository and then announces it with a
 * BADGE_MARKED_SEEN event on the event bus, emitting true.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController>
{
    private BadgeRepository badgeRepository;
    private EventBus eventBus;

    @Inject
    public MarkBadgeSeenUseCase(BadgeRepository badgeRepository,
            EventBus eventBus,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeRepository = badgeRepository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final BadgeUserDataController badgeUserDataController)
    {
        // defer postpones the write and the event to subscription, so building the observable
        // alone changes nothing, and each subscription repeats both.
        return Observable.defer(() -> markBadgeAsSeen(badgeUserDataController));
    }

    private Observable markBadgeAsSeen(final BadgeUserDataController badgeUserDataController) {
        // The event goes out only after this call returns; if it throws, defer turns the exception
        // into onError and neither the event nor true is emitted.
        badgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
        eventBus.dispatchEvent(new Event(Event.Type.BADGE_MARKED_SEEN));
        return Observable.just(true);
    }
}
