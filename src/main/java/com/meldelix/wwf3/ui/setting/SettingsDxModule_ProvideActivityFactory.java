/*
 * Returns SettingsDxModule.provideActivity() to the injection graph. Preconditions.checkNotNull
 * throws a NullPointerException if the module yields null.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // Each get() calls the module again; nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideActivityFactory(module);
  }
}
