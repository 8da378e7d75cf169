/*
 * Marks one badge as seen in the repository and announces that the unseen badge count changed,
 * emitting true when done.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkBadgeSeenUseCase extends UseCase<Boolean, BadgeUserDataController> {
	private BadgeRepository badgeRepository;
	private EventBus eventBus;

	@Inject
	public MarkBadgeSeenUseCase(BadgeRepository repository, EventBus eventBus, MemoryLeakMonitor monitor,
								@Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
								@Named("scheduler_observer") Scheduler observeOnScheduler) {
		super(monitor, subscribeOnScheduler, observeOnScheduler);
		this.badgeRepository = repository;
		this.eventBus = eventBus;
	}

	@Override
	public Observable<Boolean> buildUseCaseObservable(BadgeUserDataController badgeUserDataController) {
		// defer makes the write and the event happen on each subscription rather than when the
		// observable is built, so subscribing twice marks and dispatches twice. An exception from
		// the repository reaches the subscriber as an error and skips the event.
		return Observable.defer(() -> {
			badgeRepository.markBadgeUserDataAsSeen(badgeUserDataController);
			// This EventBus is the words2.base.eventbus type, a different import from the one
			// W2BadgeManager dispatches on.
			eventBus.dispatchEvent(new Event(Event.Type.UNSEEN_BADGE_COUNT_UPDATED));
			return Observable.just(Boolean.valueOf(true));
		});
	}
}
