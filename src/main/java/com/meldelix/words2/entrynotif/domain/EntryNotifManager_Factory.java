/*
 * Supplies EntryNotifManager instances: it holds fourteen providers, one per constructor argument
 * of the manager, and on each get() resolves all of them and passes the values straight to the
 * constructor. Nothing is cached, so every get() builds a separate manager, and create() is a
 * static shortcut to the constructor with the same argument order.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
  /**
   * Each field is a provider, not a value, so the dependency is resolved only when get() runs and
   * may differ between calls.
   */
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<EntryNotifEOSConfig> eosConfigProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<GameCenter> gameCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<ActivityManager> activityManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<GameNotificationManager> gameNotificationManagerProvider;
  private final Provider<RNSettingsManager> rnSettingsManagerProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Only stores the providers; no dependency is built while the factory is created, so creating it
   * cannot fail because of a dependency.
   */
  public EntryNotifManager_Factory(Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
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
    // The fields are final, so the set of providers is fixed for the factory's life.
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  /**
   * Each call yields a new manager; two calls return two distinct objects even if every provider
   * returns the same instances.
   */
  @Override
  public EntryNotifManager get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order,
    // config manager first and force update manager last; if one throws, the later ones are not
    // asked and no manager is made. The order must match EntryNotifManager's constructor, and
    // since all fourteen types differ, a misordered argument fails to compile.
    return new EntryNotifManager(configManagerProvider.get(), eosConfigProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), popupManagerProvider.get(), gameCenterProvider.get(), userCenterProvider.get(), activityManagerProvider.get(), connectivityManagerProvider.get(), exceptionLoggerProvider.get(), userPreferencesProvider.get(), gameNotificationManagerProvider.get(), rnSettingsManagerProvider.get(), forceUpdateManagerProvider.get());
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and wraps them in a new
   * factory.
   */
  public static Factory<EntryNotifManager> create(Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> eosConfigProvider, Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider, Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> gameNotificationManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new EntryNotifManager_Factory(configManagerProvider, eosConfigProvider, gameRepositoryProvider, applicationProvider, popupManagerProvider, gameCenterProvider, userCenterProvider, activityManagerProvider, connectivityManagerProvider, exceptionLoggerProvider, userPreferencesProvider, gameNotificationManagerProvider, rnSettingsManagerProvider, forceUpdateManagerProvider);
  }
}
