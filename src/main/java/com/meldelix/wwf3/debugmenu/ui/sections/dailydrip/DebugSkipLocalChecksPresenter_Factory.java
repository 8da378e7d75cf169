/*
 * Supplies DebugSkipLocalChecksPresenter instances under the dagger.internal.Factory contract from
 * a Provider of ConfigManager, which is drawn from once per get. Besides create, which wraps a
 * provider, the static newDebugSkipLocalChecksPresenter builds a presenter from a ready
 * ConfigManager. Being public, it gives callers outside the package a way to reach the
 * package-private constructor. Every construction reads the config flag at once.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugSkipLocalChecksPresenter_Factory
    implements Factory<DebugSkipLocalChecksPresenter> {
  private final Provider<ConfigManager> configManagerProvider;

  public DebugSkipLocalChecksPresenter_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugSkipLocalChecksPresenter get() {
    return new DebugSkipLocalChecksPresenter(configManagerProvider.get());
  }

  public static Factory<DebugSkipLocalChecksPresenter> create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugSkipLocalChecksPresenter_Factory(configManagerProvider);
  }

  public static DebugSkipLocalChecksPresenter newDebugSkipLocalChecksPresenter(
      ConfigManager configManager) {
    return new DebugSkipLocalChecksPresenter(configManager);
  }
}
