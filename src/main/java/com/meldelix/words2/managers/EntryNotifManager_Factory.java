/*
 * Builds EntryNotifManager instances: each get() takes a ConfigManager and an EntryNotifEOSConfig
 * from the two stored Dagger providers and passes them to the package-private constructor, so
 * every call constructs a new object.
 */
package com.meldelix.words2.managers;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.words2.eosconfigs.EntryNotifEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;

  public EntryNotifManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider) {
    // These checks only take effect when Java assertions are enabled; otherwise a null provider is
    // stored and only fails on the first get() call.
    assert configManagerProvider != null;
    this.configManagerProvider = configManagerProvider;
    assert entryNotifEOSConfigProvider != null;
    this.entryNotifEOSConfigProvider = entryNotifEOSConfigProvider;
  }

  @Override
  public final EntryNotifManager get() {
    return new EntryNotifManager(
        configManagerProvider.get(), entryNotifEOSConfigProvider.get());
  }

  public static Factory<EntryNotifManager> create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider) {
    return new EntryNotifManager_Factory(configManagerProvider, entryNotifEOSConfigProvider);
  }
}
