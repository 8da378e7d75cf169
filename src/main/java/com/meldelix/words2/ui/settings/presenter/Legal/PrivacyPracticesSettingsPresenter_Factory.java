/*
 * Supplies PrivacyPracticesSettingsPresenter objects through Dagger's Factory interface. Nothing
 * is cached, so every get() yields a distinct presenter whose navigator is drawn fresh from the
 * provider and whose injectable members are filled in afterwards.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivacyPracticesSettingsPresenter_Factory implements Factory<PrivacyPracticesSettingsPresenter>
{
  private final MembersInjector<PrivacyPracticesSettingsPresenter> membersInjector;
  private final Provider<WebViewNavigator> navigatorProvider;
  
  public PrivacyPracticesSettingsPresenter_Factory(MembersInjector<PrivacyPracticesSettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final PrivacyPracticesSettingsPresenter get()
  {
    // Construction comes first so the constructor-injected navigator is in place before the
    // members injector runs on the new object.
    return MembersInjectors.injectMembers(membersInjector, new PrivacyPracticesSettingsPresenter(navigatorProvider.get()));
  }
  
  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<PrivacyPracticesSettingsPresenter> create(MembersInjector<PrivacyPracticesSettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    return new PrivacyPracticesSettingsPresenter_Factory(membersInjector, navigatorProvider);
  }
}
