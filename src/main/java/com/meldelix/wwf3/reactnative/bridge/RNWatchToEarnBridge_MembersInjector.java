/*
 * Assigns the helper and delegate fields of an RNWatchToEarnBridge from stored Providers.
 * injectMembers fetches the helper first, then the delegate, and writes each through a static
 * setter.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNWatchToEarnBridge_MembersInjector
    implements MembersInjector<RNWatchToEarnBridge> {
  private final Provider<RNHelper> mRNHelperProvider;

  private final Provider<RNWatchToEarnBridge.IDelegate> mDelegateProvider;

  public RNWatchToEarnBridge_MembersInjector(
      Provider<RNHelper> mRNHelperProvider,
      Provider<RNWatchToEarnBridge.IDelegate> mDelegateProvider) {
    this.mRNHelperProvider = mRNHelperProvider;
    this.mDelegateProvider = mDelegateProvider;
  }

  /**
   * Factory that forwards both providers to the constructor unchanged.
   */
  public static MembersInjector<RNWatchToEarnBridge> create(
      Provider<RNHelper> mRNHelperProvider,
      Provider<RNWatchToEarnBridge.IDelegate> mDelegateProvider) {

    return new RNWatchToEarnBridge_MembersInjector(mRNHelperProvider, mDelegateProvider);
  }

  /**
   * Each run does a new get() on both providers.
   */
  @Override
  public final void injectMembers(RNWatchToEarnBridge instance) {
    injectMRNHelper(instance, mRNHelperProvider.get());
    injectMDelegate(instance, mDelegateProvider.get());
  }

  public static void injectMRNHelper(
      RNWatchToEarnBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * Whatever IDelegate binding the component provides is what receives every ad call from the
   * bridge.
   */
  public static void injectMDelegate(
      RNWatchToEarnBridge instance, RNWatchToEarnBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
