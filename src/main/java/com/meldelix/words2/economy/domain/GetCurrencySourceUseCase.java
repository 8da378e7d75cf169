package com.meldelix.words2.economy.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.economy.domain.CurrencySource;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Emits how many coins a currency source grants: the current amount first, then each new amount
 * the server sends. Results are delivered on the main thread.
 */
public class GetCurrencySourceUseCase extends UseCase<Long, CurrencySource> {
    private final EconomyRepository economyRepository;

    @Inject
    public GetCurrencySourceUseCase(EconomyRepository economyRepository,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    @Named("scheduler_subscriber") Scheduler subscribeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, AndroidSchedulers.mainThread());
        this.economyRepository = economyRepository;
    }

    @Override
    public Observable<Long> buildUseCaseObservable(CurrencySource source) {
        return economyRepository.getCurrencySourceObservable(source);
    }
}
