/*
 * Use case that emits the unseen badge count for the current user: it takes each id from
 * GetCurrentUserIdUseCase, reads that user's count from the repository and emits it, raising zero
 * to one while the badge FTUE overlay has not been viewed.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetUnseenBadgeCountForCurrentUserUseCase extends UseCase<Integer, Void>
{

    final W2BadgeManager badgeManager;
    final BadgeRepository badgeRepository;
    private final GetCurrentUserIdUseCase getCurrentUserIdUseCase;

    @Inject
    public GetUnseenBadgeCountForCurrentUserUseCase(W2BadgeManager badgeManager,
            BadgeRepository badgeRepository,
            GetCurrentUserIdUseCase getCurrentUserIdUseCase,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler)
    {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.badgeManager = badgeManager;
        this.badgeRepository = badgeRepository;
        this.getCurrentUserIdUseCase = getCurrentUserIdUseCase;
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void params) {
        // Params are ignored and null is passed to the id use case; one count is emitted per id it
        // emits, and the repository read runs when the id arrives, not when this method is called.
        return getCurrentUserIdUseCase.buildUseCaseObservable(null).flatMap(new Func1<Long, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Long userId) {
                int unseenCount = badgeRepository.getUnseenBadgeCountForUser(userId);
                // Example: a count of 0 with the overlay unviewed becomes 1; a count of 3 stays 3
                // whatever the overlay state.
                if (unseenCount == 0 && !badgeManager.hasViewedBadgeSectionFtueOverlay()) {
                    // Report one unseen badge until the user has
                    // viewed the badge section FTUE overlay
                    unseenCount = 1;
                }
                return Observable.just(unseenCount);
            }
        });
    }
}
