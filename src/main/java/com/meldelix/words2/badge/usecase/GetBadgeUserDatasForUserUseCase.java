/*
 * Loads every badge stored for a game user and returns them as one list, newest award first, under
 * the single key BadgeType.WEEKLY_CHALLENGE.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.domain.BadgeUserDataController;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType,List<BadgeUserDataController>>, Long> {
	private BadgeRepository badgeRepository;

	@Inject
	public GetBadgeUserDatasForUserUseCase(BadgeRepository repository, MemoryLeakMonitor monitor,
										   @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
										   @Named("scheduler_observer") Scheduler observeOnScheduler) {
		super(monitor, subscribeOnScheduler, observeOnScheduler);
		this.badgeRepository = repository;
	}

	@Override
	public Observable<Map<BadgeType,List<BadgeUserDataController>>> buildUseCaseObservable(Long gameUserId) {
		// Each emitted collection is flattened, then toSortedList gathers all badges into one
		// list, so the resulting map has one entry; an empty source still gives WEEKLY_CHALLENGE
		// mapped to an empty list. dateAwardedAt is called on each badge, so it must not return
		// null.
		return badgeRepository
				.getAllBadgesForUser(gameUserId)
				.flatMap(Observable::from)
				// Most recently awarded first
				.toSortedList((first, second) -> second.dateAwardedAt().compareTo(first.dateAwardedAt()))
				.toMap(badges -> BadgeType.WEEKLY_CHALLENGE);
	}
}
