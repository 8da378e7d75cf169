/*
 * Puts a FacebookManager into W2FriendsListActivity. The constructor or create keeps a provider,
 * and each injectMembers call takes one value from it and stores it in the activity's field
 * through injectMFacebookManager.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class W2FriendsListActivity_MembersInjector implements MembersInjector<W2FriendsListActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public W2FriendsListActivity_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<W2FriendsListActivity> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new W2FriendsListActivity_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(W2FriendsListActivity instance) {
    // Calls get() again on every injection, so whether repeated injections share one manager
    // depends on how the provider is bound.
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class shares the
   * activity's package. A null argument is stored as it is.
   */
  public static void injectMFacebookManager(W2FriendsListActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
