/*
 * Grants coins for a currency source by calling EconomyManager.grantCoinsForSource and emitting
 * the Long it produces. The call is wrapped in defer, so each subscription makes its own grant
 * request.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GrantCoinsUseCase extends UseCase<Long, CurrencySource> {
    final EconomyManager economyManager;

    @Inject
    public GrantCoinsUseCase(final EconomyManager economyManager, MemoryLeakMonitor memoryLeakMonitor,
                             @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                             @Named("scheduler_observer") Scheduler observerScheduler) {

        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(final CurrencySource source) {
        // Because the grant happens per subscription, subscribing twice calls grantCoinsForSource
        // twice; subscribe once when a single grant is intended.
        return Observable.defer(new Func0<Observable<Long>>() {
            @Override
            public Observable<Long> call() {
                // The source is passed through unchanged, so a null source reaches the manager as
                // null.
                return economyManager.grantCoinsForSource(source);
            }
        });
    }
}
