/*
 * Supplies DebugResetThrottleIdPresenter instances under the dagger.internal.Factory contract,
 * holding one Provider of ConfigManager. get fetches a ConfigManager from that provider on each
 * call and constructs a new presenter with it. create is a static shortcut to the factory
 * constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dailydrip;

import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugResetThrottleIdPresenter_Factory
    implements Factory<DebugResetThrottleIdPresenter> {
  private final Provider<ConfigManager> configManagerProvider;

  public DebugResetThrottleIdPresenter_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public DebugResetThrottleIdPresenter get() {
    return new DebugResetThrottleIdPresenter(configManagerProvider.get());
  }

  public static Factory<DebugResetThrottleIdPresenter> create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugResetThrottleIdPresenter_Factory(configManagerProvider);
  }
}
