/*
 * Dagger members injector that sets the Facebook manager on an AuthWidgetFacebookAttachButton that
 * already exists; injectMembers fetches one manager from the provider and hands it to the static
 * setter.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthWidgetFacebookAttachButton_MembersInjector implements MembersInjector<AuthWidgetFacebookAttachButton> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public AuthWidgetFacebookAttachButton_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<AuthWidgetFacebookAttachButton> create(Provider<FacebookManager> facebookManagerProvider) {
    return new AuthWidgetFacebookAttachButton_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(AuthWidgetFacebookAttachButton instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(AuthWidgetFacebookAttachButton instance, FacebookManager facebookManager) {
    // The setter writes the field directly, so facebookManager must stay visible to this package;
    // it can also be called on its own to set a chosen manager.
    instance.facebookManager = facebookManager;
  }
}
