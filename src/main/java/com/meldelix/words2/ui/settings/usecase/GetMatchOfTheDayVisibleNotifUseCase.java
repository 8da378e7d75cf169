/*
 * Emits, once per subscription, whether the match of the day manager reports the user as enabled.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.gameslist.MatchOfTheDayManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether the user takes part in match of the day.
 */
public class GetMatchOfTheDayVisibleNotifUseCase extends UseCase<Boolean, Void> {

    private MatchOfTheDayManager matchOfTheDayManager;

    /**
     * The leak monitor and both named schedulers go unchanged to the base UseCase.
     */
    @Inject
    public GetMatchOfTheDayVisibleNotifUseCase(MatchOfTheDayManager matchOfTheDayManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.matchOfTheDayManager = matchOfTheDayManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer delays the call to getUserEnabled() until subscription, so each execution reflects
        // the manager's current state.
        return Observable.defer(() -> Observable.just(matchOfTheDayManager.getUserEnabled()));
    }
}
