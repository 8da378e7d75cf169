/*
 * Sets the injected delegate on an existing RNGameListBridge. injectMembers fetches a delegate
 * from the provider on every call and writes the field directly, so mDelegate must stay visible
 * from this package. The static helper assigns a given delegate without going through the
 * provider.
 */
package com.meldelix.wwf3.reactnative.bridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNGameListBridge_MembersInjector implements MembersInjector<RNGameListBridge> {
  private final Provider<RNGameListBridge.IDelegate> mDelegateProvider;

  public RNGameListBridge_MembersInjector(Provider<RNGameListBridge.IDelegate> mDelegateProvider) {
    this.mDelegateProvider = mDelegateProvider;
  }

  public static MembersInjector<RNGameListBridge> create(Provider<RNGameListBridge.IDelegate> mDelegateProvider) {
    return new RNGameListBridge_MembersInjector(mDelegateProvider);
  }

  @Override
  public final void injectMembers(RNGameListBridge instance) {
    injectMDelegate(instance, mDelegateProvider.get());
  }

  public static void injectMDelegate(RNGameListBridge instance, RNGameListBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
