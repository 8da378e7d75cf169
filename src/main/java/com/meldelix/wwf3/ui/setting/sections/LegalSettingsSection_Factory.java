/*
 * Dagger factory for LegalSettingsSection. It stores three providers, and each get() resolves them
 * in this order, terms, privacy policy, privacy practices, to construct a new section. create
 * offers a static way to build the factory from the same three providers.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPolicySettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Legal.PrivacyPracticesSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Legal.TOSSettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalSettingsSection_Factory implements Factory<LegalSettingsSection> {
  private final Provider<TOSSettingsPresenter> tosPresenterProvider;

  private final Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider;

  private final Provider<PrivacyPracticesSettingsPresenter> privacyPracticesPresenterProvider;

  public LegalSettingsSection_Factory(
      Provider<TOSSettingsPresenter> tosPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider,
      Provider<PrivacyPracticesSettingsPresenter> privacyPracticesPresenterProvider) {  
    // These assertions run only when enabled, so a null provider can be stored without error and
    // fail only later inside get().
    assert tosPresenterProvider != null;
    this.tosPresenterProvider = tosPresenterProvider;
    assert privacyPolicyPresenterProvider != null;
    this.privacyPolicyPresenterProvider = privacyPolicyPresenterProvider;
    assert privacyPracticesPresenterProvider != null;
    this.privacyPracticesPresenterProvider = privacyPracticesPresenterProvider;
  }

  @Override
  public LegalSettingsSection get() {
    // The argument order must match the section constructor, because the section adds its rows in
    // parameter order.
    return new LegalSettingsSection(
        tosPresenterProvider.get(),
        privacyPolicyPresenterProvider.get(),
        privacyPracticesPresenterProvider.get());
  }

  public static Factory<LegalSettingsSection> create(
      Provider<TOSSettingsPresenter> tosPresenterProvider,
      Provider<PrivacyPolicySettingsPresenter> privacyPolicyPresenterProvider,
      Provider<PrivacyPracticesSettingsPresenter> privacyPracticesPresenterProvider) {  
    return new LegalSettingsSection_Factory(tosPresenterProvider, privacyPolicyPresenterProvider, privacyPracticesPresenterProvider);
  }
}
