/*
 * Dagger members injector that sets the mFacebookManager field of an existing LeaderboardActivity
 * from its provider, which the activity needs before its onActivityResult forwards results to that
 * manager.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LeaderboardActivity_MembersInjector implements MembersInjector<LeaderboardActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;

  public LeaderboardActivity_MembersInjector(Provider<FacebookManager> mFacebookManagerProvider) {
    this.mFacebookManagerProvider = mFacebookManagerProvider;
  }

  public static MembersInjector<LeaderboardActivity> create(Provider<FacebookManager> mFacebookManagerProvider) {
    return new LeaderboardActivity_MembersInjector(mFacebookManagerProvider);
  }

  @Override
  public void injectMembers(LeaderboardActivity instance) {
    injectMFacebookManager(instance, mFacebookManagerProvider.get());
  }

  /**
   * A plain assignment with no null check; a null argument is stored as given.
   */
  public static void injectMFacebookManager(LeaderboardActivity instance, FacebookManager mFacebookManager) {
    instance.mFacebookManager = mFacebookManager;
  }
}
