/*
 * Answers whether an inventory item of a given type and store subtab is active by passing both
 * values from the parameter object to InventoryManager.getInventoryItemActive. The leak monitor
 * and the two named schedulers are injected only to be handed to the base UseCase constructor, and
 * buildUseCaseObservable supplies the stream that base class works with.
 */
package com.meldelix.words2.inventory.domain;


import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase$GetInventoryItemActiveData> {

    private final InventoryManager inventoryManager;

    @Inject
    public GetInventoryItemActiveUseCase(InventoryManager inventoryManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    private Observable queryInventoryItemActive(GetInventoryItemActiveUseCase$GetInventoryItemActiveData data) {
        // Reads both accessors of data here, so a null data throws NullPointerException at
        // subscription time rather than when the observable is built.
        return this.inventoryManager.getInventoryItemActive(data.type(), data.subtab());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(GetInventoryItemActiveUseCase$GetInventoryItemActiveData data) {
        // defer postpones the manager call until each subscription, so every subscriber gets a
        // fresh query instead of one made at build time.
        return Observable.defer(() -> queryInventoryItemActive(data));
    }
}
