/*
 * Same shaping as GetBadgeUserDatasForUserUseCase, but the badges come from the repository's
 * cached read for the game user: one list, newest award first, keyed by
 * BadgeType.WEEKLY_CHALLENGE.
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

public class GetCachedBadgeUserDatasForUserUseCase extends UseCase<Map<BadgeType,List<BadgeUserDataController>>, Long> {
	private BadgeRepository badgeRepository;

	@Inject
	public GetCachedBadgeUserDatasForUserUseCase(BadgeRepository repository, MemoryLeakMonitor monitor,
												 @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
										   		 @Named("scheduler_observer") Scheduler observeOnScheduler) {
		super(monitor, subscribeOnScheduler, observeOnScheduler);
		this.badgeRepository = repository;
	}

	@Override
	public Observable<Map<BadgeType,List<BadgeUserDataController>>> buildUseCaseObservable(Long gameUserId) {
		// The sorted list is built only after the source completes, so several emitted collections
		// are merged into one list; if none arrive, the map holds an empty list.
		return badgeRepository
				.getCachedBadgesForUser(gameUserId)
				.flatMap(Observable::from)
				// Most recently awarded first
				.toSortedList((first, second) -> second.dateAwardedAt().compareTo(first.dateAwardedAt()))
				.toMap(badges -> BadgeType.WEEKLY_CHALLENGE);
	}
}
