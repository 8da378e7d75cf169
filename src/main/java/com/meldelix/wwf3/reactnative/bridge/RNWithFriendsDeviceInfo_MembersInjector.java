/*
 * Sets the single application field of an RNWithFriendsDeviceInfo by taking one value from its
 * stored Provider each time injectMembers runs.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWithFriendsDeviceInfo_MembersInjector
    implements MembersInjector<RNWithFriendsDeviceInfo> {
  private final Provider<Words2Application> mApplicationProvider;

  public RNWithFriendsDeviceInfo_MembersInjector(
      Provider<Words2Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RNWithFriendsDeviceInfo> create(
      Provider<Words2Application> mApplicationProvider) {

    return new RNWithFriendsDeviceInfo_MembersInjector(mApplicationProvider);
  }

  @Override
  public final void injectMembers(RNWithFriendsDeviceInfo instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. getConstants reads resources through this value, so it has to be
   * set before constants are requested.
   */
  public static void injectMApplication(
      RNWithFriendsDeviceInfo instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
