/*
 * Dagger provider that builds an InstallNewSkuDialogNavigator directly, taking the activity and
 * the four collaborators from providers and then running the members injector on the result.
 * Unlike InstallNewSkuDialogNavigatorFactory, the activity comes from the graph rather than from a
 * create argument. Every get resolves all five providers again and returns a new navigator.
 */
package com.meldelix.words2.ui.migration.navigation;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.wwf3.Words2UXActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InstallNewSkuDialogNavigator_Factory implements Factory<InstallNewSkuDialogNavigator> {
    private final MembersInjector<InstallNewSkuDialogNavigator> membersInjector;
    /**
     * Typed as Words2UXActivity, while the navigator constructor takes Words2UXBaseActivity, so
     * the value this provider supplies is passed where the base type is expected.
     */
    private final Provider<Words2UXActivity> activityProvider;
    private final Provider<MigrationManager> migrationManagerProvider;
    private final Provider<ZTrackManager> ztrackManagerProvider;
    private final Provider<GooglePlayStoreAppSkuNavigatorFactory> skuNavigatorFactoryProvider;
    private final Provider<ConfigManager> configManagerProvider;

    /**
     * The null checks are asserts, so with assertions disabled a null provider is stored without
     * complaint and only fails later, when get calls it.
     */
    public InstallNewSkuDialogNavigator_Factory(MembersInjector<InstallNewSkuDialogNavigator> membersInjector, Provider<Words2UXActivity> provider, Provider<MigrationManager> provider2, Provider<ZTrackManager> provider3, Provider<GooglePlayStoreAppSkuNavigatorFactory> provider4, Provider<ConfigManager> provider5) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.activityProvider = provider;
        assert provider2 != null;
        this.migrationManagerProvider = provider2;
        assert provider3 != null;
        this.ztrackManagerProvider = provider3;
        assert provider4 != null;
        this.skuNavigatorFactoryProvider = provider4;
        assert provider5 != null;
        this.configManagerProvider = provider5;
    }

    @Override
    public final InstallNewSkuDialogNavigator get() {
        // The constructor arguments follow the navigator's parameter order: activity, migration
        // manager, tracking manager, SKU navigator factory, then config manager. injectMembers
        // then runs on the built instance and returns it.
        return MembersInjectors.injectMembers(this.membersInjector, new InstallNewSkuDialogNavigator(this.activityProvider.get(), this.migrationManagerProvider.get(), this.ztrackManagerProvider.get(), this.skuNavigatorFactoryProvider.get(), this.configManagerProvider.get()));
    }

    /**
     * Static entry point for wiring the graph. It wraps the members injector and the five
     * providers unchanged.
     */
    public static Factory<InstallNewSkuDialogNavigator> create(MembersInjector<InstallNewSkuDialogNavigator> membersInjector, Provider<Words2UXActivity> provider, Provider<MigrationManager> provider2, Provider<ZTrackManager> provider3, Provider<GooglePlayStoreAppSkuNavigatorFactory> provider4, Provider<ConfigManager> provider5) {
        return new InstallNewSkuDialogNavigator_Factory(membersInjector, provider, provider2, provider3, provider4, provider5);
    }
}
