/*
 * Use case that grants a package through the economy manager, looking up the current user's id
 * only at subscribe time.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Grants the package named by the data to the current user, emitting each product granted. The
 * secondary id goes with the grant as its channel; an empty one sends none.
 */
public class GrantPackageUseCase extends UseCase<Product, GrantPackageUseCaseData> {
    private final EconomyManager economyManager;
    private final Words2UserCenter userCenter;

    @Inject
    public GrantPackageUseCase(EconomyManager economyManager,
                               Words2UserCenter userCenter,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                               @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Product> buildUseCaseObservable(GrantPackageUseCaseData data) {
        // The channel is read when the observable is built, while the product id and user id are
        // read later inside defer, on subscription.
        String channel = data.getSecondaryId();
        return Observable.defer(() -> {
            try {
                // A null or empty secondary id becomes a null channel, so "" and null both pass
                // null, while any non-empty id passes through unchanged.
                return economyManager.grantPackage(data.getProductId(), userCenter.getUserId(),
                        channel == null || channel.isEmpty() ? null : channel);
            } catch (UserNotFoundException e) {
                // A missing user reaches the subscriber through onError rather than as an
                // exception thrown out of subscribe, and no grant is attempted.
                return Observable.error(e);
            }
        });
    }
}
