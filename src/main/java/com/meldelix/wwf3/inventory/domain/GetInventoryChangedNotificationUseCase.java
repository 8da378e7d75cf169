/*
 * Exposes the inventory repository's change stream as a use case that takes no parameter and emits
 * Strings, handing the leak monitor and both named schedulers to the UseCase base class.
 */
package com.meldelix.wwf3.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryChangedNotificationUseCase extends UseCase<String, Void> {

    private final InventoryRepository inventoryRepository;

    @Inject
    public GetInventoryChangedNotificationUseCase(
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler,
            InventoryRepository inventoryRepository) {
        // The two Schedulers share a type and differ only by their @Named qualifiers, so swapped
        // arguments would still compile.
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public Observable<String> buildUseCaseObservable(Void param) {
        // The Void param is ignored, so callers may pass null.
        return inventoryRepository.getInventoryChangedObservable();
    }
}
