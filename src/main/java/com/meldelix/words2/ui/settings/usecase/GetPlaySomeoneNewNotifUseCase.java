/*
 * Reports whether the player may be matched with new opponents, as one Boolean emitted per
 * subscription and derived from DiscoverManager's opt-out flag.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Reads whether the user is offered to new players (not opted out of discover).
 */
public class GetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Void> {

    private DiscoverManager discoverManager;

    @Inject
    public GetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // The flag is negated, so true means not opted out; defer makes every subscription query
        // the manager again instead of reusing a value read when the observable was built.
        return Observable.defer(() -> Observable.just(!discoverManager.hasPlayerOptedOut()));
    }
}
