/*
 * Caches whether billing is supported and gates package validation on that flag. initialize
 * returns the repository's support observable with a side effect that stores each emitted value,
 * so the flag changes only once a caller subscribes. Until then, isBillingSupported returns false,
 * and validatePackages answers false without asking the repository.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.wfframework.economy.Package;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class EconomyGooglePlayManager implements EconomyIAPManager {

    private static final String TAG = EconomyGooglePlayManager.class.getSimpleName();
    /**
     * Atomic because it is written on whatever thread the observable emits on and read from other
     * threads.
     */
    private final AtomicBoolean billingSupported = new AtomicBoolean(false);
    private final EconomyGooglePlayRepository repository;

    @Inject
    EconomyGooglePlayManager(EconomyGooglePlayRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<Boolean> initialize() {
        return repository.isBillingSupported()
                .doOnNext(billingSupported -> setBillingSupported(billingSupported));
    }

    private void setBillingSupported(Boolean billingSupported) {
        this.billingSupported.set(billingSupported);
    }

    public boolean isBillingSupported() {
        return billingSupported.get();
    }

    @Override
    public Observable<Boolean> validatePackages(List<Package> packages) {
        // Checked at call time, so a call made before initialize has emitted true gets a single
        // false.
        if (billingSupported.get()) {
            return repository.validatePackages(packages);
        }

        return Observable.just(false);
    }
}
