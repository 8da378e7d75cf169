/*
 * Exposes the W3SettingsPresenter from its provider as a SettingsPresenter by passing it through
 * SettingsDxModule.providesPresenter. A null result is refused by Preconditions.checkNotNull.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.words2.ui.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDxModule_ProvidesPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsDxModule module;

  private final Provider<W3SettingsPresenter> presenterProvider;

  public SettingsDxModule_ProvidesPresenterFactory(
      SettingsDxModule module, Provider<W3SettingsPresenter> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final SettingsPresenter get() {
    // presenterProvider.get() runs first. When it builds a new W3SettingsPresenter, that
    // constructor already registers a connectivity listener before the module returns it.
    return Preconditions.checkNotNull(
        module.providesPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(
      SettingsDxModule module, Provider<W3SettingsPresenter> presenterProvider) {
    return new SettingsDxModule_ProvidesPresenterFactory(module, presenterProvider);
  }
}
