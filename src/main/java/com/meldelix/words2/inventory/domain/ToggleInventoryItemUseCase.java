/*
 * Exposes InventoryManager.toggleInventoryItem as a use case that emits a Boolean.
 * buildUseCaseObservable takes the item type, product and subtab from the data bundle and passes
 * them to the manager. The leak monitor and the two named schedulers go straight to the UseCase
 * base class, which holds them.
 */
package com.meldelix.words2.inventory.domain;


import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase$ToggleInventoryItemData> {
    private final InventoryManager inventoryManager;

    @Inject
    public ToggleInventoryItemUseCase(
            InventoryManager inventoryManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    private Observable toggleItem(ToggleInventoryItemUseCase$ToggleInventoryItemData ToggleInventoryItemData) {
        return this.inventoryManager.toggleInventoryItem(ToggleInventoryItemData.type(), ToggleInventoryItemData.product(), ToggleInventoryItemData.subtab());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ToggleInventoryItemUseCase$ToggleInventoryItemData ToggleInventoryItemData) {
        // Deferring makes the manager call happen on each subscription rather than when the
        // observable is built, so building without subscribing changes nothing.
        return Observable.defer(() -> toggleItem(ToggleInventoryItemData));
    }
}
