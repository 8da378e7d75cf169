/*
 * Supplies the FacebookManager field of FTUEV3FriendsListFragment. injectMembers takes a value
 * from the stored provider and passes it to injectMFacebookManager, which writes the field.
 */
package com.meldelix.words2.ftuev3.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FTUEV3FriendsListFragment_MembersInjector implements MembersInjector<FTUEV3FriendsListFragment> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public FTUEV3FriendsListFragment_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<FTUEV3FriendsListFragment> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new FTUEV3FriendsListFragment_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(FTUEV3FriendsListFragment instance) {
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  /**
   * Until this runs the field stays null, and while it is null the fragment's onActivityResult
   * skips forwarding results to it.
   */
  public static void injectMFacebookManager(FTUEV3FriendsListFragment instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
