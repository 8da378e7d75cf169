/*
 * Turns every economy package into a store item presenter and emits them together as one list.
 * defer postpones reading the packages until subscription. Each package becomes a presenter built
 * without a store view context.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;
import com.meldelix.wwf2.free.PackagePresenterMapper;
import com.meldelix.wwf2.free.PackagesDeferrer;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPackagesUseCase extends UseCase<List<StoreItemPresenter>, Void> {

    private final EconomyManager economyManager;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    @Inject
    GetPackagesUseCase(EconomyManager economyManager,
                       StoreItemPresenterFactory storeItemPresenterFactory,
                       MemoryLeakMonitor memoryLeakMonitor,
                       @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                       @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<List<StoreItemPresenter>> buildUseCaseObservable(final Void ignore) {
        return Observable.defer(PackagesDeferrer.lambdaFactory$(economyManager))
                         .map(PackagePresenterMapper.lambdaFactory$(this))
                         .toList();
    }

    public static StoreItemPresenter createPresenter(GetPackagesUseCase useCase,
                                                     Package vopPackage){
        // Passes a null store view context, unlike the exactly-one-product use case, which passes
        // the caller's context; presenters built here carry no context.
        return useCase.storeItemPresenterFactory.create(vopPackage, null);
    }
    
}
