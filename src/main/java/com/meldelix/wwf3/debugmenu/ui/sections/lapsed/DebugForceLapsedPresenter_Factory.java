/*
 * Builds DebugForceLapsedPresenter for Dagger: get() and provideInstance() pull a ConfigManager
 * from the provider on each call and construct a new presenter. newDebugForceLapsedPresenter takes
 * a ConfigManager directly instead.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugForceLapsedPresenter_Factory implements Factory<DebugForceLapsedPresenter> {
  /**
   * Kept as a provider rather than a resolved value, so each get() asks it afresh for a
   * ConfigManager.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public DebugForceLapsedPresenter_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final DebugForceLapsedPresenter get() {
    return provideInstance(configManagerProvider);
  }

  public static DebugForceLapsedPresenter provideInstance(Provider<ConfigManager> configManagerProvider) {
    return new DebugForceLapsedPresenter(configManagerProvider.get());
  }

  /**
   * Wraps the provider without calling it; nothing is resolved until get() runs.
   */
  public static DebugForceLapsedPresenter_Factory create(Provider<ConfigManager> configManagerProvider) {
    return new DebugForceLapsedPresenter_Factory(configManagerProvider);
  }

  public static DebugForceLapsedPresenter newDebugForceLapsedPresenter(ConfigManager configManager) {
    return new DebugForceLapsedPresenter(configManager);
  }
}
