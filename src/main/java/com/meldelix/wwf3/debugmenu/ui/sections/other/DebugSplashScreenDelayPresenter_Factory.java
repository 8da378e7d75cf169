/*
 * Dagger Factory for DebugSplashScreenDelayPresenter: get() forwards the ConfigManager and
 * activity Providers to provideInstance, which asks each for one instance and builds a new
 * presenter from them.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSplashScreenDelayPresenter_Factory implements Factory<DebugSplashScreenDelayPresenter> {
  /**
   * Both Providers are set once in the constructor and are read only when a presenter is built.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSplashScreenDelayPresenter_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    this.configManagerProvider = configManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSplashScreenDelayPresenter get() {
    return provideInstance(configManagerProvider, activityProvider);
  }

  public static DebugSplashScreenDelayPresenter provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // The ConfigManager Provider is called before the activity Provider, matching the
    // constructor's argument order.
    return new DebugSplashScreenDelayPresenter(configManagerProvider.get(), activityProvider.get());
  }

  public static DebugSplashScreenDelayPresenter_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Only wraps the two Providers; nothing is resolved until get() or provideInstance runs.
    return new DebugSplashScreenDelayPresenter_Factory(configManagerProvider, activityProvider);
  }

  public static DebugSplashScreenDelayPresenter newDebugSplashScreenDelayPresenter(
      ConfigManager configManager, Words2UXBaseActivity activity) {
    // For callers that already hold both objects; no Provider is involved.
    return new DebugSplashScreenDelayPresenter(configManager, activity);
  }
}
