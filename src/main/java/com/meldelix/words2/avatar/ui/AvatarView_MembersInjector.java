/*
 * Sets the application and user center fields of an AvatarView, either both at once through
 * injectMembers or one at a time through the static setters. The setters write the fields
 * directly, so those fields must stay visible to this package. They do no null checks, and
 * whatever value arrives is stored as is.
 */
package com.meldelix.words2.avatar.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the application and user center fields of an AvatarView that already exists. Each
 * injectMembers call takes a fresh value from each provider.
 */
public final class AvatarView_MembersInjector implements MembersInjector<AvatarView> {
  private final Provider<Words2Application> w2ApplicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public AvatarView_MembersInjector(
      Provider<Words2Application> w2ApplicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.w2ApplicationProvider = w2ApplicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  public static MembersInjector<AvatarView> create(
      Provider<Words2Application> w2ApplicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new AvatarView_MembersInjector(w2ApplicationProvider, userCenterProvider);
  }

  @Override
  public final void injectMembers(AvatarView instance) {
    // Neither setter reads the other field, so the order of these two injections has no effect on
    // the result.
    injectMW2Application(instance, w2ApplicationProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
  }

  public static void injectMW2Application(AvatarView instance, Words2Application mW2Application) {
    instance.mW2Application = mW2Application;
  }

  public static void injectMUserCenter(AvatarView instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }
}
