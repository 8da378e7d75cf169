/*
 * Exposes the economy manager's in-app purchase flow for an Activity as a UseCase emitting
 * Boolean. Each purchase-flow result from the manager is passed through a mapper that yields the
 * Boolean.
 */
package com.meldelix.words2.economy.usecase;

import android.app.Activity;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.PurchaseFlowResultMapper;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetIAPPurchaseFlowUseCase extends UseCase<Boolean, Activity> {

    private final EconomyManager economyManager;

    /**
     * Package-private constructor, so code outside this package cannot call it directly and gets
     * instances through injection.
     */
    @Inject
    GetIAPPurchaseFlowUseCase(EconomyManager economyManager,
                              MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                              @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Activity activity) {
        return this.economyManager.getPurchaseFlowObservable(activity)
                                  .map(PurchaseFlowResultMapper.lambdaFactory$());
    }

    /**
     * Always returns true regardless of any state.
     */
    public static Boolean isAvailable(){
        return true;
    }
}
