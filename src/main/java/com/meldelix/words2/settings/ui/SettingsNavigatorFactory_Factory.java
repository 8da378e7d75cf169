/*
 * Dagger factory for SettingsNavigatorFactory, which has no dependencies. Every get() returns a
 * new SettingsNavigatorFactory, and create() returns a new factory.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import dagger.internal.Factory;

public final class SettingsNavigatorFactory_Factory implements Factory<SettingsNavigatorFactory> {
  public SettingsNavigatorFactory_Factory() {
  }

  @Override
  public SettingsNavigatorFactory get() {
    return new SettingsNavigatorFactory();
  }

  public static Factory<SettingsNavigatorFactory> create() {
    return new SettingsNavigatorFactory_Factory();
  }
}
