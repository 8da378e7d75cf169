/*
 * Turns the cell-data stream for a leaderboard into a single list of entry presenters. Each entry
 * goes through a flatMap whose function is built from this use case instance.
 * createPresenterObservable wraps one presenter, made by the injected factory from one entry, in a
 * one-item observable.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.ui.ILeaderboardEntryPresenterFactory;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenter;
import com.meldelix.wwf2.free.LeaderboardEntryPresenterMapper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetLeaderboardUseCase extends UseCase<List<LeaderboardEntryPresenter>, Leaderboard> {
    private final GetLeaderboardCellDataUseCase cellDataUseCase;
    private final ILeaderboardEntryPresenterFactory presenterFactory;

    @Inject
    public GetLeaderboardUseCase(GetLeaderboardCellDataUseCase leaderboardCellDataUseCase,
                                 ILeaderboardEntryPresenterFactory presenterFactory,
                                 MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscribeOn,
                                 @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);

        this.cellDataUseCase = leaderboardCellDataUseCase;
        this.presenterFactory = presenterFactory;
    }

    @Override
    public Observable<List<LeaderboardEntryPresenter>> buildUseCaseObservable(Leaderboard leaderboard) {
        // toList emits once, after the cell-data stream completes. An empty leaderboard yields an
        // empty list rather than no emission, and an error anywhere in the chain yields no list.
        return cellDataUseCase.buildUseCaseObservable(leaderboard)
                .flatMap(LeaderboardEntryPresenterMapper.lambdaFactory$(this))
                .toList();
    }

    /**
     * Reads the private presenterFactory through the passed use case. Observable.just takes an
     * already-built value, so createTypedInstance runs when this method is called, not at
     * subscription. The raw Observable emits that one presenter and completes.
     */
    public static Observable createPresenterObservable(GetLeaderboardUseCase useCase, LeaderboardEntryData data) {
        return Observable.just(useCase.presenterFactory.createTypedInstance(data));
    }
}
