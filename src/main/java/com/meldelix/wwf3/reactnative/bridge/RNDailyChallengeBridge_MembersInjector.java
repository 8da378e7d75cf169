/*
 * Sets the single delegate field of an RNDailyChallengeBridge, either from a stored provider or
 * from a value passed in.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNDailyChallengeBridge_MembersInjector implements MembersInjector<RNDailyChallengeBridge> {
  private final Provider<RNDailyChallengeBridge.IDelegate> mDelegateProvider;

  public RNDailyChallengeBridge_MembersInjector(
      Provider<RNDailyChallengeBridge.IDelegate> mDelegateProvider) {
    this.mDelegateProvider = mDelegateProvider;
  }

  public static MembersInjector<RNDailyChallengeBridge> create(
      Provider<RNDailyChallengeBridge.IDelegate> mDelegateProvider) {
    return new RNDailyChallengeBridge_MembersInjector(mDelegateProvider);
  }

  @Override
  public final void injectMembers(RNDailyChallengeBridge instance) {
    // Calls get() again on every injection, replacing any delegate already set.
    instance.mDelegate = mDelegateProvider.get();
  }

  /**
   * Skips the provider entirely and stores the given delegate as is.
   */
  public static void injectMDelegate(
      RNDailyChallengeBridge instance, RNDailyChallengeBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
