/*
 * Use case that asks the economy manager for valid product types only when subscribed, emitting
 * them one by one.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the item types the store offers; given true, only those with a gameboard key.
 */
public class GetValidProductTypesUseCase extends UseCase<InventoryItemType, Boolean> {
    private final EconomyManager economyManager;

    @Inject
    public GetValidProductTypesUseCase(EconomyManager economyManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscribeScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<InventoryItemType> buildUseCaseObservable(Boolean checkGameboardKey) {
        // defer postpones the manager call to subscription, so it runs on the subscribe scheduler
        // and again for each subscriber; Boolean.TRUE.equals maps a null flag to false instead of
        // throwing on unboxing.
        return Observable.defer(() -> economyManager.getValidProductTypesObservable(Boolean.TRUE.equals(checkGameboardKey)));
    }
}
