/*
 * Sets ProfileActivity's FacebookManager field from a provider. injectMembers asks the provider
 * for a manager on every call and passes it to the static setter. The setter writes the field
 * directly and can also be called with a manager the caller already holds.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public ProfileActivity_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new ProfileActivity_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  public static void injectMFacebookManager(ProfileActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
