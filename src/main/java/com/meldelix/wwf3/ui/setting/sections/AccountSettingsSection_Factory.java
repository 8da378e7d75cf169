/*
 * Dagger factory for AccountSettingsSection. It keeps three providers, and each get() takes one
 * value from each provider and passes them to the section constructor in this order: Facebook
 * auth, logout, then build info. create is a static shortcut to the constructor, taking the same
 * arguments.
 */
package com.meldelix.wwf3.ui.setting.sections;

import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.FacebookAuthPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection> {
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;

  private final Provider<BuildInfoSettingsPresenter> buildInfoPresenterProvider;

  public AccountSettingsSection_Factory(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoPresenterProvider) {  
    // These assertions run only when the JVM enables them. With assertions off, a null provider is
    // stored and later fails with a NullPointerException on the first get().
    assert facebookAuthPresenterProvider != null;
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
    assert logoutButtonPresenterProvider != null;
    this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
    assert buildInfoPresenterProvider != null;
    this.buildInfoPresenterProvider = buildInfoPresenterProvider;
  }

  @Override
  public AccountSettingsSection get() {
    // Each call builds a new section. Whether two sections share the same presenter objects
    // depends on how the providers are scoped.
    return new AccountSettingsSection(
        facebookAuthPresenterProvider.get(),
        logoutButtonPresenterProvider.get(),
        buildInfoPresenterProvider.get());
  }

  public static Factory<AccountSettingsSection> create(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoPresenterProvider) {  
    return new AccountSettingsSection_Factory(facebookAuthPresenterProvider, logoutButtonPresenterProvider, buildInfoPresenterProvider);
  }
}
