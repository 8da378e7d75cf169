/*
 * Supplies DebugSetThrottleIdPresenter instances under the dagger.internal.Factory contract from
 * two Providers, one for ConfigManager and one for the Words2UXBaseActivity. get draws from both
 * at call time, ConfigManager first, and passes them to a new presenter, which keeps only a weak
 * reference to the activity. create wraps the two given providers in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSetThrottleIdPresenter_Factory
    implements Factory<DebugSetThrottleIdPresenter> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public DebugSetThrottleIdPresenter_Factory(
      Provider<ConfigManager> configManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    this.configManagerProvider = configManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public DebugSetThrottleIdPresenter get() {
    return new DebugSetThrottleIdPresenter(configManagerProvider.get(), activityProvider.get());
  }

  public static Factory<DebugSetThrottleIdPresenter> create(
      Provider<ConfigManager> configManagerProvider, Provider<Words2UXBaseActivity> activityProvider) {
    return new DebugSetThrottleIdPresenter_Factory(configManagerProvider, activityProvider);
  }
}
