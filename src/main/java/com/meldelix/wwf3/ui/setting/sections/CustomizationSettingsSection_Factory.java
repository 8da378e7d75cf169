/*
 * Dagger factory for CustomizationSettingsSection. Its one provider, for the enabled languages
 * presenter, is resolved on every get() to build a new section. The static create method passes
 * its argument to the constructor.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Customization.EnabledLanguagesSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomizationSettingsSection_Factory implements Factory<CustomizationSettingsSection> {
  private final Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider;

  public CustomizationSettingsSection_Factory(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {  
    // Enforced only when Java assertions are enabled. Otherwise a null provider fails on the first
    // get().
    assert enabledLanguagesPresenterProvider != null;
    this.enabledLanguagesPresenterProvider = enabledLanguagesPresenterProvider;
  }

  @Override
  public CustomizationSettingsSection get() {
    return new CustomizationSettingsSection(
        enabledLanguagesPresenterProvider.get());
  }

  public static Factory<CustomizationSettingsSection> create(
      Provider<EnabledLanguagesSettingsPresenter> enabledLanguagesPresenterProvider) {  
    return new CustomizationSettingsSection_Factory(enabledLanguagesPresenterProvider);
  }
}
