/*
 * Adapts EconomyManager.claimClaimableItem to the UseCase base class so presenters can run a claim
 * by claimable id. buildUseCaseObservable returns the manager's observable unchanged, with no
 * extra mapping or error handling here.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ClaimClaimableItemUseCase extends UseCase<ClaimableClaimResult, Long> {

    private final EconomyManager economyManager;

    @Inject
    public ClaimClaimableItemUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                                     @Named("scheduler_observer") Scheduler observeScheduler,
                                     EconomyManager economyManager) {
        // The subscriber and observer schedulers share the type Scheduler and are told apart only
        // by their @Named qualifiers before being handed to the base class.
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<ClaimableClaimResult> buildUseCaseObservable(Long claimableId) {
        return economyManager.claimClaimableItem(claimableId);
    }
}
