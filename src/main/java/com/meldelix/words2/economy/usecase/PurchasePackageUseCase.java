package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Buys a package with coins through the economy manager and emits the package once bought.
 */
public class PurchasePackageUseCase extends UseCase<Package, Package> {
    private final EconomyManager economyManager;

    @Inject
    public PurchasePackageUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Package> buildUseCaseObservable(Package toPurchase) {
        // Deferred, so the purchase is made on subscription, once per subscriber.
        return Observable.defer(() -> economyManager.purchasePackage(toPurchase));
    }
}
