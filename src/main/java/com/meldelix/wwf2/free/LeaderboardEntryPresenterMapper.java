/*
 * Maps each LeaderboardEntryData to an Observable of its presenter through
 * GetLeaderboardUseCase.createPresenterObservable, using the use case bound by lambdaFactory$.
 * Each entry gives its own Observable, a shape suited to flattening a stream of entries.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.domain.GetLeaderboardUseCase;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps each leaderboard entry in a new presenter made by the use case's presenter factory.
 */
public final class LeaderboardEntryPresenterMapper implements Func1<LeaderboardEntryData, Observable<LeaderboardEntryPresenter>> {
    private final GetLeaderboardUseCase useCase;

    private LeaderboardEntryPresenterMapper(GetLeaderboardUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func1<LeaderboardEntryData, Observable<LeaderboardEntryPresenter>> lambdaFactory$(GetLeaderboardUseCase useCase) {
        return new LeaderboardEntryPresenterMapper(useCase);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<LeaderboardEntryPresenter> call(LeaderboardEntryData data) {
        // The unchecked cast narrows the returned Observable to presenters without checking its
        // elements. A wrong element type would fail only where an item is used downstream.
        return (Observable<LeaderboardEntryPresenter>) GetLeaderboardUseCase.createPresenterObservable(useCase, data);
    }
}
