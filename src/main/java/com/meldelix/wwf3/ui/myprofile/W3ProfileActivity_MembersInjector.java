/*
 * Fills the two injected fields of W3ProfileActivity from javax.inject Providers held since
 * construction. The Facebook manager field declared on ProfileActivity is set through
 * ProfileActivity_MembersInjector, and the connectivity manager field is assigned directly. Each
 * injectMembers call asks each provider for a value, so the provider decides whether the activity
 * shares an instance or gets a fresh one.
 */
package com.meldelix.wwf3.ui.myprofile;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.myprofile.ProfileActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3ProfileActivity_MembersInjector implements MembersInjector<W3ProfileActivity> {
  private final Provider<FacebookManager> mFacebookManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public W3ProfileActivity_MembersInjector(
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    // These asserts only run when the JVM enables assertions; with them off, a null provider is
    // stored and fails later at get().
    assert mFacebookManagerProvider != null;
    this.mFacebookManagerProvider = mFacebookManagerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static MembersInjector<W3ProfileActivity> create(
      Provider<FacebookManager> mFacebookManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    return new W3ProfileActivity_MembersInjector(
        mFacebookManagerProvider, connectivityManagerProvider);
  }

  @Override
  public final void injectMembers(W3ProfileActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then the subclass field.
    ProfileActivity_MembersInjector.injectMFacebookManager(instance, mFacebookManagerProvider.get());
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectMConnectivityManager(
      W3ProfileActivity instance,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }
}
