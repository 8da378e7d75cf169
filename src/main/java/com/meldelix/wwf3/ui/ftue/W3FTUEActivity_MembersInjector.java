/*
 * Implements Dagger's MembersInjector for W3FTUEActivity by copying a FacebookManager from the
 * given Provider into the activity's package-private facebookManager field. injectMembers rejects
 * a null activity with a NullPointerException, while the static injectMFacebookManager makes the
 * same assignment without that check.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.wwf3.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEActivity_MembersInjector implements MembersInjector<W3FTUEActivity> {
  private final Provider<FacebookManager> facebookManagerProvider;

  public W3FTUEActivity_MembersInjector(Provider<FacebookManager> facebookManagerProvider) {
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W3FTUEActivity> create(Provider<FacebookManager> facebookManagerProvider) {
      return new W3FTUEActivity_MembersInjector(facebookManagerProvider);
  }

  @Override
  public void injectMembers(W3FTUEActivity instance) {
    if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
    
    // get() is called on every injection, so whether activities share one manager depends on the
    // provider's scope.
    instance.facebookManager = facebookManagerProvider.get();
  }
  
  public static void injectMFacebookManager(W3FTUEActivity instance, Provider<FacebookManager> facebookManagerProvider) {
    instance.facebookManager = facebookManagerProvider.get();
  }
}
