/*
 * Dagger Factory that builds a MigrationManager from three providers. Each get() asks every
 * provider again and returns a new manager, so this factory caches nothing. newMigrationManager
 * builds a manager directly from ready instances and skips the providers.
 */
package com.meldelix.words2.migration.domain;


import com.meldelix.words2.managers.MigrationManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationManager_Factory implements Factory<MigrationManager> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  /**
   * Arguments are given in the same order as the MigrationManager constructor takes them, which
   * differs from the order the fields are declared in.
   */
  public MigrationManager_Factory(Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ConfigManager> configManagerProvider) {
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final MigrationManager get() {
    return new MigrationManager(this.zTrackManagerProvider.get(), this.words2ApplicationProvider.get(), this.configManagerProvider.get());
  }

  public static Factory<MigrationManager> create(Provider<ZTrackManager> zTrackManagerProvider, Provider<Words2Application> words2ApplicationProvider, Provider<ConfigManager> configManagerProvider) {
    return new MigrationManager_Factory(zTrackManagerProvider, words2ApplicationProvider, configManagerProvider);
  }

  public static MigrationManager newMigrationManager(ZTrackManager zTrackManager, Words2Application words2Application, ConfigManager configManager) {
    return new MigrationManager(zTrackManager, words2Application, configManager);
  }
}
