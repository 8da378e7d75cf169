/*
 * Returns the SettingsView held by SettingsDxModule. Preconditions.checkNotNull throws a
 * NullPointerException if that view is null.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.ui.settings.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideViewFactory implements Factory<SettingsView> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideViewFactory(SettingsDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final SettingsView get() {
    // The module is called on every get(); this class keeps no copy of the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsView> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideViewFactory(module);
  }
}
