/*
 * UseCase that wraps a single repository write in an observable. The leak monitor and the two
 * named schedulers go to the base class.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records that the coin cap FTUE was seen when given true; emits the value it was given.
 */
public class SetCoinCapFtueSeenUseCase extends UseCase<Boolean, Boolean> {

    private final EconomyRepository economyRepository;

    @Inject
    public SetCoinCapFtueSeenUseCase(EconomyRepository economyRepository,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean seen) {
        // fromCallable runs the write only on subscription, once per subscription, and sends any
        // exception from the repository to onError.
        return Observable.fromCallable(() -> {
            // Boolean.TRUE.equals makes both null and false skip the write, rather than throwing
            // on unboxing.
            if (Boolean.TRUE.equals(seen)) {
                economyRepository.markCoinCapFtueAsSeen();
            }
            return seen;
        });
    }
}
