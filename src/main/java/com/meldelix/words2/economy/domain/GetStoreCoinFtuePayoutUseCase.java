/*
 * Exposes the economy manager's FTUE coin payout as an Integer use case that takes no input, so
 * callers pass Void and scheduling is left to the UseCase base class.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetStoreCoinFtuePayoutUseCase extends UseCase<Integer, Void> {

    EconomyManager economyManager;

    @Inject
    public GetStoreCoinFtuePayoutUseCase(EconomyManager economyManager,
                                       MemoryLeakMonitor memoryLeakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscribeOnScheduler,
                                       @Named("scheduler_observer") Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);

        this.economyManager = economyManager;

    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Void noData) {
        // Defer postpones the call to getFtueCoinPayout until something subscribes, so each run
        // queries the manager afresh instead of reusing an observable obtained when the use case
        // was built.
        return Observable.defer(new Func0<Observable<Integer>>() {
            @Override
            public Observable<Integer> call() {
                return economyManager.getFtueCoinPayout();
            }
        });
    }
}
