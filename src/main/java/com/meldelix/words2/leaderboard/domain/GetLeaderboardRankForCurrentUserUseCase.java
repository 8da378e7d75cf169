/*
 * Narrows the cell-data stream to the entries that match the current user. A screen can then show
 * just that user's rank without handling the whole board. The current user's id is resolved first.
 * For each id it yields, the full cell-data stream for the given leaderboard is rebuilt, and every
 * entry is passed through a filter made from that id.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.user.domain.GetCurrentUserIdUseCase;
import com.meldelix.wwf2.free.CurrentUserEntryFilter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetLeaderboardRankForCurrentUserUseCase extends UseCase<LeaderboardEntryData, Leaderboard> {
    final GetLeaderboardCellDataUseCase cellDataUseCase;
    private final GetCurrentUserIdUseCase currentUserIdUseCase;

    @Inject
    public GetLeaderboardRankForCurrentUserUseCase(GetLeaderboardCellDataUseCase leaderboardCellDataUseCase,
                                                   GetCurrentUserIdUseCase currentUserIdUseCase,
                                                   MemoryLeakMonitor memoryLeakMonitor,
                                                   @Named("scheduler_subscriber") Scheduler subscribeOn,
                                                   @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);

        this.cellDataUseCase = leaderboardCellDataUseCase;
        this.currentUserIdUseCase = currentUserIdUseCase;
    }

    @Override
    public Observable<LeaderboardEntryData> buildUseCaseObservable(final Leaderboard leaderboard) {
        // The id use case's observable is built directly with a null parameter. If it completes
        // without emitting an id, no leaderboard request is made and the result completes empty.
        return currentUserIdUseCase.buildUseCaseObservable(null)
                .flatMap(new Func1<Long, Observable<LeaderboardEntryData>>() {
                    @Override
                    public Observable<LeaderboardEntryData> call(final Long currentUserId) {
                        // Each emitted id starts a new cell-data request, so an id source that
                        // emits twice also fetches and filters the leaderboard twice.
                        return cellDataUseCase.buildUseCaseObservable(leaderboard)
                                .filter(CurrentUserEntryFilter.lambdaFactory$(currentUserId));
                    }
                });
    }
}
