/*
 * Use case that needs no input and relays the economy manager's coin-cap stream, delivering each
 * CoinCapException as a value rather than as an error.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits each time a coin grant runs into the coin cap.
 */
public class CoinCapReachedUseCase extends UseCase<CoinCapException, Void> {
    private final EconomyManager economyManager;

    @Inject
    public CoinCapReachedUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<CoinCapException> buildUseCaseObservable(Void ignore) {
        // The parameter is ignored, so callers can pass null; the stream is whatever
        // getCoinCapObservable returns when the observable is built, with the injected schedulers
        // handed to the base class.
        return economyManager.getCoinCapObservable();
    }
}
