/*
 * Dagger factory that builds a VibrationManager from three providers; each get() call fetches
 * values from the providers and constructs a new instance, so sharing one instance depends on the
 * component that wraps this factory.
 */
package com.meldelix.wwf3.vibration.domain;

import com.meldelix.wwf3.BaseApplication;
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
    return provideInstance(applicationProvider, configManagerProvider, rnSettingsManagerProvider);
  }

  /**
   * Resolves all three providers in constructor order (application, then config, then settings)
   * and passes them straight to the package-private constructor.
   */
  public static VibrationManager provideInstance(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new VibrationManager(applicationProvider.get(), configManagerProvider.get(), rnSettingsManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static VibrationManager_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<ConfigManager> configManagerProvider, Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new VibrationManager_Factory(applicationProvider, configManagerProvider, rnSettingsManagerProvider);
  }

  /**
   * Takes already resolved dependencies rather than providers, so no provider lookup happens.
   */
  public static VibrationManager newVibrationManager(BaseApplication baseApplication,
      ConfigManager configManager, RNSettingsManager rnSettingsManager) {
    return new VibrationManager(baseApplication, configManager, rnSettingsManager);
  }
}
