/*
 * Dagger factory that assembles EntryNotifManager from fourteen providers, one per constructor
 * dependency. Providers are stored by the constructor or create() and resolved only when get()
 * runs, which forwards them to the static provideInstance; that method calls get() on each
 * provider and passes the results to the manager's constructor in its declared order. No instance
 * is kept here, so each get() builds a fresh manager. newEntryNotifManager skips providers and
 * takes resolved objects. EntryNotifManager's constructor has no access modifier, so this class
 * must stay in the same package to call it.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each parameter list below repeats EntryNotifManager's constructor order: config manager, EOS
 * config, game repository, application, popup manager, game center, user center, activity manager,
 * connectivity manager, exception logger, user preferences, game notification manager, RN settings
 * manager, force update manager.
 */
public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
    /**
     * Fields are declared alphabetically rather than in constructor order, so order bugs cannot be
     * spotted by comparing declarations. Match by name when adding or removing a dependency.
     */
    private final Provider<ActivityManager> activityManagerProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    /**
     * The EOS config provider feeds the manager's isEnabled() check, which gates every entry
     * notification.
     */
    private final Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<ForceUpdateManager> forceUpdateManagerProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<GameNotificationManager> gameNotificationManagerProvider;
    private final Provider<GameRepository> gameRepositoryProvider;
    private final Provider<PopupManager> popupManagerProvider;
    private final Provider<RNSettingsManager> rnSettingsManagerProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<Words2UserPreferences> userPreferencesProvider;


    /**
     * The constructor only stores the providers and calls none of them, so building the factory
     * never creates any dependency. A provider that is null here fails later, inside
     * provideInstance, when get() is called on it.
     */
    public EntryNotifManager_Factory(Provider<ConfigManager> configManagerProvider,
                                     Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
                                     Provider<GameRepository> gameRepositoryProvider,
                                     Provider<Words2Application> applicationProvider,
                                     Provider<PopupManager> popupManagerProvider,
                                     Provider<GameCenter> gameCenterProvider,
                                     Provider<Words2UserCenter> userCenterProvider,
                                     Provider<ActivityManager> activityManagerProvider,
                                     Provider<Words2ConnectivityManager> connectivityManagerProvider,
                                     Provider<ExceptionLogger> exceptionLoggerProvider,
                                     Provider<Words2UserPreferences> userPreferencesProvider,
                                     Provider<GameNotificationManager> gameNotificationManagerProvider,
                                     Provider<RNSettingsManager> rnSettingsManagerProvider,
                                     Provider<ForceUpdateManager> forceUpdateManagerProvider)
     {
        // Each assignment pairs a parameter with the field of the same name.
        this.configManagerProvider = configManagerProvider;
        this.entryNotifEOSConfigProvider = entryNotifEOSConfigProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.applicationProvider = applicationProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.userCenterProvider = userCenterProvider;
        this.activityManagerProvider = activityManagerProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.gameNotificationManagerProvider = gameNotificationManagerProvider;
        this.rnSettingsManagerProvider = rnSettingsManagerProvider;
        this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    }

    /**
     * Hands the stored providers to provideInstance in constructor order. Every call resolves all
     * fourteen providers again, so scoped or unscoped behaviour comes from the providers
     * themselves.
     */
    @Override
    public final EntryNotifManager get() {
        return provideInstance(configManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider,
                applicationProvider, popupManagerProvider, gameCenterProvider, userCenterProvider,
                activityManagerProvider, connectivityManagerProvider, exceptionLoggerProvider,
                userPreferencesProvider, gameNotificationManagerProvider, rnSettingsManagerProvider, forceUpdateManagerProvider);

    }

    /**
     * Exposed statically so that generated components can build the manager without creating a
     * factory object.
     */
    public static EntryNotifManager
    provideInstance(Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
                    Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider,
                    Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
        // The providers are resolved from left to right in argument order. If one throws, the
        // providers already resolved have run but no manager is constructed.
        return new EntryNotifManager(
                        configManagerProvider.get(), entryNotifEOSConfigProvider.get(), gameRepositoryProvider.get(),
                        applicationProvider.get(), popupManagerProvider.get(), gameCenterProvider.get(), userCenterProvider.get(),
                        activityManagerProvider.get(), connectivityManagerProvider.get(), exceptionLoggerProvider.get(),
                        userPreferencesProvider.get(), gameNotificationManagerProvider.get(), rnSettingsManagerProvider.get(), forceUpdateManagerProvider.get());
    }

    /**
     * Wraps the providers in a new factory without resolving any of them. The arguments must be
     * passed in constructor order, because the factory constructor's parameter list is fixed.
     */
    public static EntryNotifManager_Factory create(
            Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
            Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider,
            Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
        return new EntryNotifManager_Factory(configManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider, applicationProvider,
                popupManagerProvider, gameCenterProvider, userCenterProvider,
                activityManagerProvider, connectivityManagerProvider, exceptionLoggerProvider,
                userPreferencesProvider, gameNotificationManagerProvider, rnSettingsManagerProvider, forceUpdateManagerProvider);

    }
    /**
     * Builds the manager directly from dependencies that are already created, with no provider
     * indirection. Note that the parameter names here differ from the field names, such as
     * connectionManager and userPref.
     */
    public static EntryNotifManager newEntryNotifManager(
            ConfigManager configManager, EntryNotifEOSConfig entryNotifEOSConfig,GameRepository gameRepository,
                Words2Application words2Application,
                PopupManager popupManager,
                GameCenter gameCenter,
                Words2UserCenter words2UserCenter,
                ActivityManager activityManager,
                Words2ConnectivityManager connectionManager,
                ExceptionLogger exceptionLogger,
                Words2UserPreferences userPref,
                GameNotificationManager gameNotificationManager,
            RNSettingsManager rnSettingsManager,
            ForceUpdateManager forceUpdateManager
                ) {
        // Arguments are forwarded unchanged in the same constructor order. Adding a dependency to
        // EntryNotifManager requires updating this call, provideInstance and both parameter lists.
        return new EntryNotifManager(configManager, entryNotifEOSConfig,gameRepository,
                words2Application,
                popupManager,
                gameCenter,
                words2UserCenter,
                activityManager,
                connectionManager,
                exceptionLogger,
                userPref,
                gameNotificationManager,
                rnSettingsManager,
                forceUpdateManager);
    }

}
