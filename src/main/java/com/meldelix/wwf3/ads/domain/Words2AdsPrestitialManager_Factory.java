/*
 * Dagger factory for Words2AdsPrestitialManager. It holds providers for the EOS config, the user
 * preferences and the settings manager, and get passes them to provideInstance, which pulls one
 * value from each and calls the constructor. create only wraps the three providers, and
 * newWords2AdsPrestitialManager builds from values the caller already has.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialManager_Factory implements Factory<Words2AdsPrestitialManager> {
  private final Provider<Words2AdsPrestitialEOSConfig> configProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  private final Provider<RNSettingsManager> settingsManagerProvider;

  public Words2AdsPrestitialManager_Factory(Provider<Words2AdsPrestitialEOSConfig> configProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.configProvider = configProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public Words2AdsPrestitialManager get() {
    return provideInstance(configProvider, userPreferencesProvider, settingsManagerProvider);
  }

  public static Words2AdsPrestitialManager provideInstance(
      Provider<Words2AdsPrestitialEOSConfig> configProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    // The arguments go in the constructor's order of config, preferences, settings. Nothing is
    // cached, so each call makes a new manager.
    return new Words2AdsPrestitialManager(configProvider.get(), userPreferencesProvider.get(), settingsManagerProvider.get());
  }

  public static Words2AdsPrestitialManager_Factory create(
      Provider<Words2AdsPrestitialEOSConfig> configProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new Words2AdsPrestitialManager_Factory(configProvider, userPreferencesProvider, settingsManagerProvider);
  }

  public static Words2AdsPrestitialManager newWords2AdsPrestitialManager(
      Words2AdsPrestitialEOSConfig w2AdsPrestitialEOSConfig,
      Words2UserPreferences w2UserPreferences, RNSettingsManager w2SettingsManager) {
    // Builds directly without providers, for callers that already hold the three dependencies.
    return new Words2AdsPrestitialManager(w2AdsPrestitialEOSConfig, w2UserPreferences, w2SettingsManager);
  }
}
