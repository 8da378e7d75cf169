/*
 * Use case whose only input is the package to buy; it emits the Boolean the economy manager
 * returns for starting that purchase.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Starts the in-app purchase of a package through the economy manager.
 */
public class IAPStartPurchaseUseCase extends UseCase<Boolean, Package> {
    /**
     * The manager through which the purchase start is routed; this class holds no other state.
     */
    private final EconomyManager economyManager;

    @Inject
    public IAPStartPurchaseUseCase(EconomyManager economyManager,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                   @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Package purchasePackage) {
        // defer calls startPurchase only on subscription, once per subscriber, so building the
        // observable starts nothing and subscribing twice starts two purchases.
        return Observable.defer(() -> economyManager.startPurchase(purchasePackage));
    }
}
