/*
 * Use case that records a single package as seen in the repository, running the write only on
 * subscription.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Records that the user has seen a store package, so it no longer counts as new.
 */
public class MarkStorePackageSeenUseCase extends UseCase<Boolean, Package> {
    private final EconomyRepository economyRepository;

    @Inject
    public MarkStorePackageSeenUseCase(EconomyRepository economyRepository,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyRepository = economyRepository;
    }

    /**
     * The package is passed on as given; null is not checked here and reaches the repository
     * unchanged.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(Package storePackage) {
        // defer delays markStorePackageSeen until subscription and repeats it for each subscriber,
        // so an observable that is never subscribed records nothing.
        return Observable.defer(() -> economyRepository.markStorePackageSeen(storePackage));
    }
}
