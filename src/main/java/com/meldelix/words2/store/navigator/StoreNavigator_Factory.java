/*
 * Dagger factory that builds StoreNavigator directly, taking the activity as well as all four
 * collaborators from providers. Each get call resolves every provider once, constructs the
 * navigator, then passes it through the members injector before returning it. Because member
 * injection runs after the constructor, any field or method injection it performs sees a fully
 * constructed navigator.
 */
package com.meldelix.words2.store.navigator;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigatorFactory;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StoreNavigator_Factory implements Factory<StoreNavigator> {
    /**
     * Applies member injection to each navigator after its constructor has run.
     */
    private final MembersInjector<StoreNavigator> membersInjector;
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<EconomyManager> economyManagerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider;

    public StoreNavigator_Factory(MembersInjector<StoreNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<EconomyManager> economyManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
        // The asserts only check for null when Java assertions are enabled; otherwise a null
        // provider fails later, on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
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
    public final StoreNavigator get() {
        return MembersInjectors.injectMembers(membersInjector, new StoreNavigator(activityProvider.get(), economyManagerProvider.get(), eventBusProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorFactoryProvider.get()));
    }

    /**
     * Static entry that wraps all six dependencies without resolving any of them.
     */
    public static Factory<StoreNavigator> create(MembersInjector<StoreNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider, Provider<EconomyManager> economyManagerProvider, Provider<EventBus> eventBusProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigatorFactory> offlineDialogNavigatorFactoryProvider) {
        return new StoreNavigator_Factory(membersInjector, activityProvider, economyManagerProvider, eventBusProvider, connectivityManagerProvider, offlineDialogNavigatorFactoryProvider);
    }
}
