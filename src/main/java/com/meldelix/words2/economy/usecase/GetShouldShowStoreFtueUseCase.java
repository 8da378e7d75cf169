/*
 * Exposes whether the store FTUE should be shown as a UseCase emitting Boolean. defer builds the
 * inner observable from the economy manager only when subscribed, so the answer reflects state at
 * subscription rather than at construction.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.StoreFtueDeferrer;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowStoreFtueUseCase extends UseCase<Boolean, Void> {

    private final EconomyManager economyManager;

    @Inject
    public GetShouldShowStoreFtueUseCase(EconomyManager economyManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                         @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void ignore) {
        // The input is ignored. Each new subscription re-evaluates through a fresh deferred
        // observable.
        return Observable.defer(StoreFtueDeferrer.lambdaFactory$(this.economyManager));
    }
}
