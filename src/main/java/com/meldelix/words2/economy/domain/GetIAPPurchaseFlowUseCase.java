/*
 * Wraps the economy manager's purchase flow for an activity as a use case that emits Boolean.TRUE
 * for each purchase result it receives and drops the result itself. Leak monitoring and the
 * subscribe and observe schedulers are handed to the UseCase base class through the constructor.
 */
package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetIAPPurchaseFlowUseCase extends UseCase<Boolean, Activity> {

    private final EconomyManager economyManager;

    @Inject
    GetIAPPurchaseFlowUseCase(final EconomyManager economyManager,
                              final MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") final Scheduler subscribeOnScheduler,
                              @Named("scheduler_observer") final Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Activity activity) {
        return economyManager.getPurchaseFlowObservable(activity)
                .map(GetIAPPurchaseFlowUseCase::toTrue);
    }

    /**
     * Each result becomes true whatever it holds, so subscribers learn only that the flow emitted;
     * errors from the purchase flow pass through the map unchanged.
     */
    private static Boolean toTrue(final PackagePurchaseResult packagePurchaseResult) {
        return Boolean.TRUE;
    }

}
