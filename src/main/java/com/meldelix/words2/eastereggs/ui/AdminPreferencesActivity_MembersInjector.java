/*
 * Fills the dependency fields of AdminPreferencesActivity for Dagger. The constructor or create
 * stores one Provider per dependency. Each injectMembers call asks every provider for a value and
 * writes it into the activity through one static helper per field. The helpers can also be called
 * on their own to set a single field.
 */
package com.meldelix.words2.eastereggs.ui;

import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.migration.domain.MigrationEOSConfig;
import com.meldelix.words2.ui.migration.navigation.InstallNewSkuDialogNavigatorFactory;
import com.meldelix.words2.managers.NoTurnUXManager;
import com.meldelix.words2.ui.react.ReactFriendsManager;
import com.meldelix.words2.reactux.domain.W2ReactUXEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminPreferencesActivity_MembersInjector implements MembersInjector<AdminPreferencesActivity> {
    /**
     * Providers are stored rather than values, so each dependency is resolved only when
     * injectMembers runs. Whether get returns a fresh or shared instance depends on how that
     * provider was bound.
     */
    private final Provider<ChallengeManager> challengeManagerProvider;

    private final Provider<W2ReactUXEOSConfig> reactUXEOSConfigProvider;

    private final Provider<NoTurnUXManager> noTurnUXManagerProvider;

    private final Provider<ReactFriendsManager> reactFriendsManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<DiscoverEOSConfig> discoverEOSConfigProvider;

    private final Provider<MigrationEOSConfig> migrationEOSConfigProvider;

    private final Provider<InstallNewSkuDialogNavigatorFactory> installNewSkuDialogNavigatorFactoryProvider;

    /**
     * Arguments map to fields by position, from provider to provider8. Since all eight types
     * differ, passing them in the wrong order fails to compile.
     */
    public AdminPreferencesActivity_MembersInjector(Provider<ChallengeManager> provider, Provider<W2ReactUXEOSConfig> provider2,
            Provider<NoTurnUXManager> provider3, Provider<ReactFriendsManager> provider4, Provider<ConfigManager> provider5,
            Provider<DiscoverEOSConfig> provider6, Provider<MigrationEOSConfig> provider7,
            Provider<InstallNewSkuDialogNavigatorFactory> provider8) {
        challengeManagerProvider = provider;
        reactUXEOSConfigProvider = provider2;
        noTurnUXManagerProvider = provider3;
        reactFriendsManagerProvider = provider4;
        configManagerProvider = provider5;
        discoverEOSConfigProvider = provider6;
        migrationEOSConfigProvider = provider7;
        installNewSkuDialogNavigatorFactoryProvider = provider8;
    }

    /**
     * Static factory equivalent to the constructor, taking the same eight providers in the same
     * order.
     */
    public static MembersInjector<AdminPreferencesActivity> create(Provider<ChallengeManager> provider,
            Provider<W2ReactUXEOSConfig> provider2, Provider<NoTurnUXManager> provider3, Provider<ReactFriendsManager> provider4,
            Provider<ConfigManager> provider5, Provider<DiscoverEOSConfig> provider6, Provider<MigrationEOSConfig> provider7,
            Provider<InstallNewSkuDialogNavigatorFactory> provider8) {
        return new AdminPreferencesActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6,
                provider7, provider8);
    }

    @Override
    public final void injectMembers(AdminPreferencesActivity adminPreferencesActivity) {
        // Each provider's get runs exactly once per call, in this order, and every field is
        // overwritten even if it was already set.
        injectMChallengeManager(adminPreferencesActivity, challengeManagerProvider.get());
        injectMReactUXEOSConfig(adminPreferencesActivity, reactUXEOSConfigProvider.get());
        injectMNoTurnUXManager(adminPreferencesActivity, noTurnUXManagerProvider.get());
        injectMReactFriendsManager(adminPreferencesActivity, reactFriendsManagerProvider.get());
        injectMConfigManager(adminPreferencesActivity, configManagerProvider.get());
        injectMDiscoverEOSConfig(adminPreferencesActivity, discoverEOSConfigProvider.get());
        injectMMigrationEOSConfig(adminPreferencesActivity, migrationEOSConfigProvider.get());
        injectMInstallNewSkuDialogNavigatorFactory(adminPreferencesActivity,
                installNewSkuDialogNavigatorFactoryProvider.get());
    }

    /**
     * Each helper assigns its argument directly, null included. The target field must therefore be
     * visible from this package.
     */
    public static void injectMChallengeManager(AdminPreferencesActivity adminPreferencesActivity, ChallengeManager challengeManager) {
        adminPreferencesActivity.challengeManager = challengeManager;
    }

    public static void injectMReactUXEOSConfig(AdminPreferencesActivity adminPreferencesActivity,
            W2ReactUXEOSConfig w2ReactUXEOSConfig) {
        // The field name differs in case from the helper name, so renaming the activity field
        // means changing this assignment, not the helper.
        adminPreferencesActivity.reactUxEosConfig = w2ReactUXEOSConfig;
    }

    public static void injectMNoTurnUXManager(AdminPreferencesActivity adminPreferencesActivity, NoTurnUXManager noTurnUXManager) {
        adminPreferencesActivity.noTurnUxManager = noTurnUXManager;
    }

    public static void injectMReactFriendsManager(AdminPreferencesActivity adminPreferencesActivity,
            ReactFriendsManager reactFriendsManager) {
        adminPreferencesActivity.reactFriendsManager = reactFriendsManager;
    }

    public static void injectMConfigManager(AdminPreferencesActivity adminPreferencesActivity, ConfigManager configManager) {
        adminPreferencesActivity.configManager = configManager;
    }

    public static void injectMDiscoverEOSConfig(AdminPreferencesActivity adminPreferencesActivity,
            DiscoverEOSConfig discoverEOSConfig) {
        adminPreferencesActivity.discoverEosConfig = discoverEOSConfig;
    }

    public static void injectMMigrationEOSConfig(AdminPreferencesActivity adminPreferencesActivity,
            MigrationEOSConfig migrationEOSConfig) {
        adminPreferencesActivity.migrationEosConfig = migrationEOSConfig;
    }

    public static void injectMInstallNewSkuDialogNavigatorFactory(AdminPreferencesActivity adminPreferencesActivity,
            InstallNewSkuDialogNavigatorFactory installNewSkuDialogNavigatorFactory) {
        adminPreferencesActivity.installNewSkuDialogNavigatorFactory = installNewSkuDialogNavigatorFactory;
    }
}
