/*
 * Dagger factory that builds a Words2AdsPrestitialManager from four providers. The constructor
 * only keeps the providers. Each get() asks every provider for an instance and calls the manager's
 * constructor with them, so each call yields a new manager object. The static create() only calls
 * the constructor and returns the result as the Factory interface.
 */
package com.meldelix.words2.ads.domain;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialEOSConfig;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2AdsPrestitialManager_Factory implements Factory<Words2AdsPrestitialManager> {
  /**
   * Providers are resolved only in get(), once per call, never in the constructor.
   */
  private final Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  public Words2AdsPrestitialManager_Factory(Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public Words2AdsPrestitialManager get() {
    // The argument order must match the manager's constructor: EOS config, inventory manager, user
    // preferences, then RNSettingsManager. Each provider is asked once per call.
    return new Words2AdsPrestitialManager(eosConfigProvider.get(), inventoryManagerProvider.get(), userPreferencesProvider.get(), rnSettingsManagerProvider.get());
  }

  public static Factory<Words2AdsPrestitialManager> create(Provider<Words2AdsPrestitialEOSConfig> eosConfigProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new Words2AdsPrestitialManager_Factory(eosConfigProvider, inventoryManagerProvider, userPreferencesProvider, rnSettingsManagerProvider);
  }
}
