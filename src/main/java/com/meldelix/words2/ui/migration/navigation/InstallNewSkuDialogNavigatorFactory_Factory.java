/*
 * Dagger provider for InstallNewSkuDialogNavigatorFactory. It stores four dependency providers,
 * each checked with assert, which runs only when assertions are enabled. get passes the providers
 * themselves, not their values, into a new factory, so no dependency is resolved until that
 * factory's own create is called.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.managers.MigrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigatorFactory_Factory implements Factory<InstallNewSkuDialogNavigatorFactory> {
    private final Provider<MigrationManager> migrationManagerProvider;
    private final Provider<ZTrackManager> ztrackManagerProvider;
    private final Provider<GooglePlayStoreAppSkuNavigatorFactory> skuNavigatorFactoryProvider;
    private final Provider<ConfigManager> configManagerProvider;

    public InstallNewSkuDialogNavigatorFactory_Factory(Provider<MigrationManager> provider, Provider<ZTrackManager> provider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> provider3, Provider<ConfigManager> provider4) {
        assert provider != null;
        this.migrationManagerProvider = provider;
        assert provider2 != null;
        this.ztrackManagerProvider = provider2;
        assert provider3 != null;
        this.skuNavigatorFactoryProvider = provider3;
        assert provider4 != null;
        this.configManagerProvider = provider4;
    }

    @Override
    public final InstallNewSkuDialogNavigatorFactory get() {
        // Each get returns a new factory, but every one of them shares the same four providers.
        return new InstallNewSkuDialogNavigatorFactory(this.migrationManagerProvider, this.ztrackManagerProvider, this.skuNavigatorFactoryProvider, this.configManagerProvider);
    }

    /**
     * Static entry point for wiring the graph. It only wraps the given providers in a new
     * instance.
     */
    public static Factory<InstallNewSkuDialogNavigatorFactory> create(Provider<MigrationManager> provider, Provider<ZTrackManager> provider2, Provider<GooglePlayStoreAppSkuNavigatorFactory> provider3, Provider<ConfigManager> provider4) {
        return new InstallNewSkuDialogNavigatorFactory_Factory(provider, provider2, provider3, provider4);
    }
}
