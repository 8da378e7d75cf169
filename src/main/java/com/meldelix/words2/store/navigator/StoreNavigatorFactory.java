/*
 * Builds StoreNavigator instances for a given activity, taking the other four dependencies from
 * injected providers. Each create call asks every provider for a value again, so whether
 * navigators share the economy manager, event bus, connectivity manager or offline dialog factory
 * depends on how those providers are bound. The activity is the only per-call argument, matching
 * the one StoreNavigator constructor parameter that is not marked as provided.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StoreNavigatorFactory {
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    @Inject
    public StoreNavigatorFactory(Provider<EconomyManager> economyManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
        this.economyManagerProvider = economyManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.offlineDialogNavigatorFactoryProvider = offlineDialogNavigatorFactoryProvider;
    }

    /**
     * Argument order must match the StoreNavigator constructor: activity, economy manager, event
     * bus, connectivity manager, offline dialog factory.
     */
    public final StoreNavigator create(Words2UXBaseActivity activity) {
        return new StoreNavigator(activity, economyManagerProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorFactoryProvider.get());
    }
}
