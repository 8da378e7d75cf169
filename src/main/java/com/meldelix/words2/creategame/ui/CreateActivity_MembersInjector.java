/*
 * Fills the Facebook manager field of an already created CreateActivity: injectMembers pulls one
 * value from the provider and hands it to the static injectMFacebookManager, which writes the
 * field directly.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateActivity_MembersInjector implements MembersInjector<CreateActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public CreateActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<CreateActivity> create(Provider<FacebookManager> facebookManagerProvider) {
    return new CreateActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(CreateActivity instance) {
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  public static void injectMFacebookManager(CreateActivity instance, FacebookManager facebookManager) {
    // A direct field write from another class, so the field has to stay visible within this
    // package rather than private.
    instance.facebookManager = facebookManager;
  }
}
