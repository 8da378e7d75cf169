/*
 * Supplies the FacebookManager that FTUEV3FriendsListActivity forwards its activity results to.
 * create keeps a provider, and injectMembers reads one value from it and writes it into the
 * activity's field.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FTUEV3FriendsListActivity_MembersInjector implements MembersInjector<FTUEV3FriendsListActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public FTUEV3FriendsListActivity_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<FTUEV3FriendsListActivity> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new FTUEV3FriendsListActivity_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(FTUEV3FriendsListActivity instance) {
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * activity's package. A null argument is stored as it is.
   */
  public static void injectMFacebookManager(FTUEV3FriendsListActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
