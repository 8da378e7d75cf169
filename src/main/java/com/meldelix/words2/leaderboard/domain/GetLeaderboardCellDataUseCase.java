/*
 * Produces one LeaderboardEntryData per leaderboard row for a set of user ids. It first collects
 * the ids into a single list, then asks the repository for that leaderboard's data for those ids.
 * The mapper then turns the response into entries, which are emitted one at a time. Both
 * schedulers and the leak monitor go to the base UseCase.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wfframework.network.leaderboard.LeaderboardData;
import com.meldelix.words2.leaderboard.data.LeaderboardRepository;
import com.meldelix.words2.leaderboard.ui.LeaderboardEntryData;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class GetLeaderboardCellDataUseCase extends UseCase<LeaderboardEntryData, Leaderboard> {
    final LeaderboardRepository repository;
    final LeaderboardDataMapper mapper;
    private final Words2UserCenter userCenter;

    @Inject
    public GetLeaderboardCellDataUseCase(LeaderboardRepository leaderboardRepository,
                                         LeaderboardDataMapper leaderboardDataMapper,
                                         Words2UserCenter userCenter,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscribeOn,
                                         @Named("scheduler_observer") Scheduler observeOn) {
        super(memoryLeakMonitor, subscribeOn, observeOn);
        this.repository = leaderboardRepository;
        this.mapper = leaderboardDataMapper;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<LeaderboardEntryData> buildUseCaseObservable(final Leaderboard leaderboard) {
        // Ids of all app friends, plus the current user's own id when "show me" is enabled
        Observable<List<Long>> friendObservable = Observable.concat(
                userCenter.getAllAppFriendsObservable(),
                userCenter.getUserPreferences().isLeaderboardShowMeEnabled()
                    ? userCenter.getUserIdObservable()
                    : Observable.<Long>empty()).toList();

        // The show-me preference is read when this method runs, not at subscription. concat adds
        // the user's own id after every friend id, so friends 11 and 42 with own id 7 give [11,
        // 42, 7]. toList waits for both sources to complete before the repository is called.
        return friendObservable
                .flatMap(new Func1<List<Long>, Observable<LeaderboardData>>() {
                    @Override
                    public Observable<LeaderboardData> call(List<Long> userIds) {
                        // toList emits exactly once, so each subscription makes one repository
                        // request with the whole id list.
                        return repository.getLeaderboardData(leaderboard, userIds);
                    }
                })
                .flatMap(new Func1<LeaderboardData, Observable<LeaderboardEntryData>>() {
                    @Override
                    public Observable<LeaderboardEntryData> call(LeaderboardData leaderboardData) {
                        // Observable.from emits each mapped entry separately, so downstream sees
                        // single entries rather than a list. An empty mapped result completes
                        // without emitting anything.
                        return Observable.from(mapper.transform(leaderboard, leaderboardData));
                    }
                });
    }
}
