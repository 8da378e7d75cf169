/*
 * Loads one inventory item for a given type: buildUseCaseObservable defers a repository lookup
 * keyed by the type's key. The repository arrives through the constructor, alongside the leak
 * monitor and the two named schedulers that are forwarded to the base UseCase.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.data.InventoryRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetInventoryItemUseCase extends UseCase<InventoryItem, InventoryItemType> {
    /**
     * Package-private and not final, so code in this package can replace the repository after
     * construction.
     */
    InventoryRepository inventoryRepository;

    @Inject
    public GetInventoryItemUseCase(final InventoryRepository inventoryRepository,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public Observable<InventoryItem> buildUseCaseObservable(final InventoryItemType type) {

        // The anonymous Func0 runs once per subscription, so the repository is queried lazily each
        // time and a null type fails then, not when the observable is created.
        return Observable.defer(new Func0 < Observable <InventoryItem>>() {
            @Override
            public Observable<InventoryItem> call() {
                // Only the type's key reaches the repository, not the type object itself.
                return inventoryRepository.getInventoryItemObservable(type.getKey());
            }
        });
    }
}
