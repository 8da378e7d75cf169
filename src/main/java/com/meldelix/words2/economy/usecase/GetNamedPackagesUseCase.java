/*
 * Returns the economy packages whose identifiers appear in a given list of names, collected into
 * one list. defer postpones asking the economy manager until subscription, so each subscription
 * sees the packages current at that time.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.NamedPackagesDeferrer;
import com.meldelix.wwf2.free.NamedPackagesFilter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNamedPackagesUseCase extends UseCase<List<Package>, List<String>> {

    private final EconomyManager economyManager;

    @Inject
    GetNamedPackagesUseCase(EconomyManager economyManager,
                              MemoryLeakMonitor memoryLeakMonitor,
                              @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                              @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
    }

    @Override
    public Observable<List<Package>> buildUseCaseObservable(List<String> namedPackages) {
        // The result keeps the upstream package order, not the order of the name list. An empty
        // name list yields an empty list, not an error.
        return Observable.defer(NamedPackagesDeferrer.lambdaFactory$(economyManager))
                         .filter(NamedPackagesFilter.lambdaFactory$(namedPackages))
                         .toList();
    }

    public static Boolean containsPackage(List<String> namedPackages, Package economyPackage){
        // Exact match on packageIdentifier through List.contains. For example, names
        // ["gold","silver"] keep a package identified "gold" and drop "bronze"; duplicate names
        // change nothing.
        return namedPackages.contains(economyPackage.packageIdentifier());
    }

}
