/*
 * Builds PrivacyPolicySettingsPresenter instances for Dagger. Each get() call constructs a new
 * presenter with a navigator fetched from the provider at that moment, then passes it through the
 * members injector before returning it.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivacyPolicySettingsPresenter_Factory implements Factory<PrivacyPolicySettingsPresenter>
{
  private final MembersInjector<PrivacyPolicySettingsPresenter> membersInjector;
  private final Provider<WebViewNavigator> navigatorProvider;
  
  public PrivacyPolicySettingsPresenter_Factory(MembersInjector<PrivacyPolicySettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final PrivacyPolicySettingsPresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector, new PrivacyPolicySettingsPresenter(navigatorProvider.get()));
  }
  
  public static Factory<PrivacyPolicySettingsPresenter> create(MembersInjector<PrivacyPolicySettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    return new PrivacyPolicySettingsPresenter_Factory(membersInjector, navigatorProvider);
  }
  
}
