/*
 * Fills four fields of an RNSettingsManager: injectMembers pulls one value from each provider and
 * hands it to a static setter, which writes it straight into the field. The setters assign the
 * fields directly, so those fields must stay non-private and keep their names in
 * RNSettingsManager.
 */
package com.meldelix.words2.reactnative;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayStorage;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RNSettingsManager_MembersInjector implements MembersInjector<RNSettingsManager> {
  /**
   * The providers are final and stored as given; none is checked for null here.
   */
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<MatchOfTheDayStorage> matchOfTheDayStorageProvider;
  private final Provider<FastModeManager> fastModeManagerProvider;
  private final Provider<Words2Application> applicationProvider;

  public RNSettingsManager_MembersInjector(Provider<Words2UserPreferences> userPreferencesProvider, Provider<MatchOfTheDayStorage> matchOfTheDayStorageProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<Words2Application> applicationProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.matchOfTheDayStorageProvider = matchOfTheDayStorageProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shorthand for the constructor; the providers are kept, not queried, until injectMembers
   * runs.
   */
  public static MembersInjector<RNSettingsManager> create(Provider<Words2UserPreferences> userPreferencesProvider, Provider<MatchOfTheDayStorage> matchOfTheDayStorageProvider, Provider<FastModeManager> fastModeManagerProvider, Provider<Words2Application> applicationProvider) {
    return new RNSettingsManager_MembersInjector(userPreferencesProvider, matchOfTheDayStorageProvider, fastModeManagerProvider, applicationProvider);
  }

  /**
   * Providers are queried in field order on every call, so injecting twice asks each provider
   * twice and overwrites the earlier values.
   */
  @Override
  public void injectMembers(RNSettingsManager instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectMatchOfTheDayStorage(instance, matchOfTheDayStorageProvider.get());
    injectFastModeManager(instance, fastModeManagerProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Each static setter writes one field with whatever value it receives, null included, and can be
   * called alone to set that field without a provider.
   */
  public static void injectUserPreferences(RNSettingsManager instance, Words2UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectMatchOfTheDayStorage(RNSettingsManager instance, MatchOfTheDayStorage matchOfTheDayStorage) {
    instance.matchOfTheDayStorage = matchOfTheDayStorage;
  }

  public static void injectFastModeManager(RNSettingsManager instance, FastModeManager fastModeManager) {
    instance.fastModeManager = fastModeManager;
  }

  public static void injectApplication(RNSettingsManager instance, Words2Application application) {
    instance.application = application;
  }
}
