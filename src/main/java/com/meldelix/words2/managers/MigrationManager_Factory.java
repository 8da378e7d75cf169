/*
 * Builds MigrationManager instances for dependency injection, holding one Provider for each of its
 * eight constructor arguments. get() pulls a fresh value from every provider and passes them on in
 * the constructor's parameter order, and create() is a static shortcut for the constructor.
 */
package com.meldelix.words2.managers;


import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for creating MigrationManager objects.
 */
public final class MigrationManager_Factory implements Factory<MigrationManager> {
    /**
     * Providers are stored rather than resolved values, so each dependency is fetched at get()
     * time.
     */
    private final Provider<ZTrackManager> ztrackManagerProvider;
    private final Provider<EOSManager> eosManagerProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<AppSku> appSkuProvider;
    private final Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
    private final Provider<ConfigManager> configManagerProvider;

    public MigrationManager_Factory(Provider<ZTrackManager> ztrackManagerProvider,
            Provider<EOSManager> eosManagerProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<Words2Application> applicationProvider,
            Provider<AppSku> appSkuProvider,
            Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
                                         Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                         Provider<ConfigManager> configManagerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails later in get().
        assert ztrackManagerProvider != null;
        this.ztrackManagerProvider = ztrackManagerProvider;
        assert eosManagerProvider != null;
        this.eosManagerProvider = eosManagerProvider;
        assert popupManagerProvider != null;
        this.popupManagerProvider = popupManagerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert appSkuProvider != null;
        this.appSkuProvider = appSkuProvider;
        assert navigatorFactoryProvider != null;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public final MigrationManager get() {
        // Returns a new MigrationManager on every call; the arguments must stay in the same order
        // as the MigrationManager constructor's parameters.
        return new MigrationManager(ztrackManagerProvider.get(),
                eosManagerProvider.get(),
                popupManagerProvider.get(),
                applicationProvider.get(),
                appSkuProvider.get(),
                navigatorFactoryProvider.get(),
                connectivityManagerProvider.get(),
                configManagerProvider.get());
    }

    /**
     * Takes the same eight providers in the same order as the constructor and only forwards them
     * to it.
     */
    public static Factory<MigrationManager> create(Provider<ZTrackManager> ztrackManagerProvider,
                                                   Provider<EOSManager> eosManagerProvider,
                                                   Provider<PopupManager> popupManagerProvider,
                                                   Provider<Words2Application> applicationProvider,
                                                   Provider<AppSku> appSkuProvider,
                                                   Provider<InstallNewSkuDialogNavigatorFactory> navigatorFactoryProvider,
                                                   Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                                   Provider<ConfigManager> configManagerProvider) {
        return new MigrationManager_Factory(ztrackManagerProvider, eosManagerProvider, popupManagerProvider, applicationProvider, appSkuProvider,
                navigatorFactoryProvider, connectivityManagerProvider, configManagerProvider);
    }
}
