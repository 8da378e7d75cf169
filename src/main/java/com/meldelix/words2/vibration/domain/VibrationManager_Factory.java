/*
 * Dagger factory for VibrationManager, built from the BaseApplication, the ConfigManager and the
 * RNSettingsManager that it resolves from its providers.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationManager_Factory implements Factory<VibrationManager> {
  private final Provider<BaseApplication> applicationProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  public VibrationManager_Factory(Provider<BaseApplication> applicationProvider, Provider<ConfigManager> configManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public VibrationManager get() {
    // Every get() resolves all three providers and constructs a new VibrationManager, passing the
    // application, the config manager and the settings manager in that order. Nothing is cached
    // here.
    return new VibrationManager(applicationProvider.get(), configManagerProvider.get(), rnSettingsManagerProvider.get());
  }

  /**
   * Keeps the providers as given without resolving them, so their bindings are looked up only when
   * get() is called.
   */
  public static Factory<VibrationManager> create(Provider<BaseApplication> applicationProvider, Provider<ConfigManager> configManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new VibrationManager_Factory(applicationProvider, configManagerProvider, rnSettingsManagerProvider);
  }
}
