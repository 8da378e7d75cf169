/*
 * Reports whether the user is opted in to weekly challenges by asking the weekly challenge manager
 * and emitting the answer as one Boolean. The Void input is ignored, and the leak monitor and
 * named schedulers are passed to the UseCase base class.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetWeeklyChallengeNotifToggleUseCase extends UseCase<Boolean, Void> {

    private WeeklyChallengeManager weeklyChallengeManager;

    @Inject
    public GetWeeklyChallengeNotifToggleUseCase(WeeklyChallengeManager weeklyChallengeManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.weeklyChallengeManager = weeklyChallengeManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aBoolean) {
        // The opt-in state is queried on each subscription, not when buildUseCaseObservable runs,
        // so re-subscribing after a change gives the new value.
        return Observable.defer(() -> Observable.just(weeklyChallengeManager.isOptedIn()));
    }
}
