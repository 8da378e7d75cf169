/*
 * UseCase whose observable, built for each item-use request, passes that request to
 * InventoryManager. The base class receives the leak monitor and the two named schedulers.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

/**
 * Uses an inventory item through the inventory manager and emits whether the use went through.
 */
public class UseInventoryItemUseCase extends UseCase<Boolean, UseInventoryItemDatas.UseInventoryItemData> {
    final InventoryManager inventoryManager;

    @Inject
    public UseInventoryItemUseCase(final InventoryManager inventoryManager, MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final UseInventoryItemDatas.UseInventoryItemData data) {
        // defer holds back the inventory manager call until subscription. Building the observable
        // uses nothing, and every resubscription calls useInventoryItem again.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                // Passes true as the second argument on every call, and returns the manager's
                // observable unchanged.
                return inventoryManager.useInventoryItem(data, true);
            }
        });
    }
}
