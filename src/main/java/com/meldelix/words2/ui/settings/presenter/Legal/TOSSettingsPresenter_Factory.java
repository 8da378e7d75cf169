/*
 * Creates TOSSettingsPresenter instances on demand. get() asks the navigator provider for a
 * navigator, constructs the presenter with it and runs the members injector over the result, with
 * no caching between calls.
 */
package com.meldelix.words2.ui.settings.presenter.Legal;

import com.meldelix.words2.webview.ui.WebViewNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TOSSettingsPresenter_Factory implements Factory<TOSSettingsPresenter>
{
  private final MembersInjector<TOSSettingsPresenter> membersInjector;
  private final Provider<WebViewNavigator> navigatorProvider;
  
  public TOSSettingsPresenter_Factory(MembersInjector<TOSSettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    // These are Java asserts, active only under -ea; without them a null provider or injector is
    // accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final TOSSettingsPresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector, new TOSSettingsPresenter(navigatorProvider.get()));
  }
  
  public static Factory<TOSSettingsPresenter> create(MembersInjector<TOSSettingsPresenter> membersInjector, Provider<WebViewNavigator> navigatorProvider)
  {
    return new TOSSettingsPresenter_Factory(membersInjector, navigatorProvider);
  }
  
}
