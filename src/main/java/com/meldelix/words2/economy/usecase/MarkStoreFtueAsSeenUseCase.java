/*
 * Use case with no input that writes the store FTUE seen flag through the repository when
 * subscribed.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records that the user has seen the store FTUE. It takes no input.
 */
public class MarkStoreFtueAsSeenUseCase extends UseCase<Boolean, Void> {
    private final EconomyRepository economyRepository;

    @Inject
    public MarkStoreFtueAsSeenUseCase(EconomyRepository economyRepository,
                                      MemoryLeakMonitor memoryLeakMonitor,
                                      @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                      @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyRepository = economyRepository;
    }

    /**
     * The Void parameter is never read, so null is the expected argument.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Void ignore) {
        // The method reference is invoked per subscription, so nothing is written until subscribe
        // and each subscriber triggers its own write; the Boolean is whatever markStoreFtueAsSeen
        // emits.
        return Observable.defer(economyRepository::markStoreFtueAsSeen);
    }
}
