/*
 * Exposes the daily goals manager's stream of the active challenge as a use case. The UseCase base
 * class receives the leak monitor and two schedulers; this class only supplies the observable it
 * runs.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/** Emits the active daily goals challenge each time it is updated. */
public class GetDailyGoalsChallengeUseCase extends UseCase<DailyGoalsChallengeController, Void> {
    private final DailyGoalsManager dailyGoalsManager;

    /**
     * Both schedulers share a type, so only the qualifiers decide which is which; super gets
     * scheduler_subscriber first and scheduler_observer second.
     */
    @Inject
    public GetDailyGoalsChallengeUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler defaultObserverScheduler,
                                         @Named("scheduler_observer") Scheduler subscriberScheduler,
                                         DailyGoalsManager dailyGoalsManager) {
        super(memoryLeakMonitor, defaultObserverScheduler, subscriberScheduler);
        this.dailyGoalsManager = dailyGoalsManager;
    }

    @Override
    public Observable<DailyGoalsChallengeController> buildUseCaseObservable(Void unused) {
        // May emit null, because the manager's map step returns null when the repository reports
        // no active challenge.
        return this.dailyGoalsManager.getActiveChallengeObservable();
    }
}
