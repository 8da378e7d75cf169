/*
 * Enables or disables the match of the day for the user through the match-of-the-day manager, then
 * emits true. The leak monitor and named schedulers are passed to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Boolean> {

    private MatchOfTheDayManager matchOfTheDayManager;

    @Inject
    public SetMatchOfTheDayVisibleNotifUseCase(MatchOfTheDayManager matchOfTheDayManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.matchOfTheDayManager = matchOfTheDayManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean visibleOnLeaderboard) {

        return Observable.defer(() -> {
            // The parameter named visibleOnLeaderboard is passed unchanged to setUserEnabled; it
            // is the match-of-the-day flag, and only the name refers to the leaderboard.
            matchOfTheDayManager.setUserEnabled(visibleOnLeaderboard);
            // true is emitted once the manager call returns, whichever flag was set.
            return Observable.just(true);
        });
    }

}
