/*
 * Injectable factory that builds an InstallNewSkuDialogNavigator for a given activity. It keeps
 * providers rather than instances for the migration manager, tracking manager, SKU navigator
 * factory and config manager. Each provider is read on every create call, so each navigator gets
 * whatever those providers return at that moment.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.wwf3.Words2UXActivity;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InstallNewSkuDialogNavigatorFactory {
    private final Provider<MigrationManager> migrationManagerProvider;
    private final Provider<ZTrackManager> ztrackManagerProvider;
    private final Provider<GooglePlayStoreAppSkuNavigatorFactory> skuNavigatorFactoryProvider;
    private final Provider<ConfigManager> configManagerProvider;

    @Inject
    public InstallNewSkuDialogNavigatorFactory(Provider<MigrationManager> migrationManagerProvider, Provider<ZTrackManager> zTrackManagerProvider, Provider<GooglePlayStoreAppSkuNavigatorFactory> googlePlayStoreAppSkuNavigatorFactoryProvider, Provider<ConfigManager> configManagerProvider) {
        this.migrationManagerProvider = migrationManagerProvider;
        this.ztrackManagerProvider = zTrackManagerProvider;
        this.skuNavigatorFactoryProvider = googlePlayStoreAppSkuNavigatorFactoryProvider;
        this.configManagerProvider = configManagerProvider;
    }

    /**
     * The activity is the only per-call argument. The other four come from the stored providers,
     * passed in the navigator constructor's parameter order.
     */
    public final InstallNewSkuDialogNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity words2UXActivity) {
        return new InstallNewSkuDialogNavigator(words2UXActivity, this.migrationManagerProvider.get(), this.ztrackManagerProvider.get(), this.skuNavigatorFactoryProvider.get(), this.configManagerProvider.get());
    }
}
