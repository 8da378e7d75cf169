/*
 * Exposes the inventory repository's coin-balance stream as a use case. buildUseCaseObservable
 * ignores its Void input and returns the repository's Observable of Long balances, while the
 * UseCase base class receives the leak monitor and the two named schedulers handed in at
 * construction.
 */
package com.meldelix.words2.inventory.usecase;


import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.data.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetCoinBalanceUseCase extends UseCase<Long, Void> {

    private final InventoryRepository inventoryRepository;
    private final GetInventoryItemUseCase getInventoryItemUseCase;

    @Inject
    public GetCoinBalanceUseCase(InventoryRepository inventoryRepository,
                                 GetInventoryItemUseCase getInventoryItemUseCase,
                                 MemoryLeakMonitor memoryLeakMonitor,
                                 @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                 @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
        this.getInventoryItemUseCase = getInventoryItemUseCase;
    }

    /**
     * The Void argument is never read, so callers pass null. The returned stream comes straight
     * from the repository and is not transformed, so every emission is whatever balance the
     * repository publishes.
     */
    @Override
    public Observable<Long> buildUseCaseObservable(Void data) {
        return inventoryRepository.getCoinBalanceObservable();
    }
}
