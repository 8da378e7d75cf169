/*
 * Produces the number shown as the current user's unseen badge count. It resolves the current user
 * id through GetCurrentUserIdUseCase, reads that user's unseen count from the repository, and
 * counts a pending badge section FTUE as one when nothing else is unseen.
 */
package com.meldelix.words2.badge.usecase;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetUnseenBadgeCountForCurrentUserUseCase extends UseCase<Integer, Void> {
	final W2BadgeManager badgeManager;
	final BadgeRepository badgeRepository;
	private final GetCurrentUserIdUseCase currentUserIdUseCase;

	@Inject
	public GetUnseenBadgeCountForCurrentUserUseCase(
			W2BadgeManager badgeManager, BadgeRepository badgeRepository,
			GetCurrentUserIdUseCase currentUserIdUseCase, MemoryLeakMonitor memoryLeakMonitor,
			@Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
			@Named("scheduler_observer") Scheduler observeOnScheduler) {
		super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
		this.badgeManager = badgeManager;
		this.badgeRepository = badgeRepository;
		this.currentUserIdUseCase = currentUserIdUseCase;
	}

	@Override
	public Observable<Integer> buildUseCaseObservable(Void aVoid) {
		// Built directly with a null argument; each emitted user id is mapped to exactly one
		// count.
		return currentUserIdUseCase.buildUseCaseObservable(null)
				.flatMap(new Func1<Long, Observable<Integer>>() {
					@Override
					public Observable<Integer> call(Long userId) {
						int unseenCount = badgeRepository.getUnseenBadgeCountForUser(userId);
						// An unseen badge section FTUE counts as one unseen badge
						boolean ftuePending = (unseenCount == 0 && !badgeManager.hasViewedBadgeSectionFtueOverlay());
						// Example: 0 unseen with the section overlay not yet viewed gives 1; 0
						// with it viewed gives 0; 3 unseen gives 3 whatever the FTUE state.
						Integer badgeCount = ftuePending ? 1 : unseenCount;

						return Observable.just(badgeCount);
					}
				});
	}
}
