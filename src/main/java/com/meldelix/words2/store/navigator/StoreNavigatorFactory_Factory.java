/*
 * Dagger factory that hands out StoreNavigatorFactory objects built from four providers. The
 * providers themselves, not their values, are passed on, so no dependency is resolved until
 * StoreNavigatorFactory.create runs. get builds a new StoreNavigatorFactory on every call, and the
 * static create method is the entry point that wraps the four providers into this factory.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreNavigatorFactory_Factory implements Factory<StoreNavigatorFactory> {
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    public StoreNavigatorFactory_Factory(Provider<EconomyManager> economyManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
        // These asserts only run when Java assertions are enabled; without them a null provider is
        // stored and only fails with a NullPointerException once create asks it for a value.
        assert economyManagerProvider != null;
        this.economyManagerProvider = economyManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert offlineDialogNavigatorFactoryProvider != null;
        this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    }

    @Override
    public final StoreNavigatorFactory get() {
        return new StoreNavigatorFactory(economyManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
    }

    /**
     * Static entry that wraps the providers without resolving any of them.
     */
    public static Factory<StoreNavigatorFactory> create(Provider<EconomyManager> economyManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
        return new StoreNavigatorFactory_Factory(economyManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
    }
}
