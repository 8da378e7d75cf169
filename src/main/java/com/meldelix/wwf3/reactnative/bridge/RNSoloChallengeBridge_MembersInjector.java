/*
 * Fills the three @Inject fields of an RNSoloChallengeBridge from stored Providers. injectMembers
 * fetches the helper, the delegate and the event bus in that order and writes each one through its
 * static setter.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSoloChallengeBridge_MembersInjector
    implements MembersInjector<RNSoloChallengeBridge> {
  /**
   * One provider per injected field; a value is fetched from it on each injectMembers call.
   */
  private final Provider<RNHelper> mRNHelperProvider;

  private final Provider<RNSoloChallengeBridge.IDelegate> mDelegateProvider;

  private final Provider<EventBus> mEventBusProvider;

  public RNSoloChallengeBridge_MembersInjector(
      Provider<RNHelper> mRNHelperProvider,
      Provider<RNSoloChallengeBridge.IDelegate> mDelegateProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mRNHelperProvider = mRNHelperProvider;
    this.mDelegateProvider = mDelegateProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Builds an injector from the providers, in the constructor's argument order.
   */
  public static MembersInjector<RNSoloChallengeBridge> create(
      Provider<RNHelper> mRNHelperProvider,
      Provider<RNSoloChallengeBridge.IDelegate> mDelegateProvider,
      Provider<EventBus> mEventBusProvider) {

    return new RNSoloChallengeBridge_MembersInjector(
        mRNHelperProvider, mDelegateProvider, mEventBusProvider);
  }

  @Override
  public final void injectMembers(RNSoloChallengeBridge instance) {
    injectMRNHelper(instance, mRNHelperProvider.get());
    injectMDelegate(instance, mDelegateProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  public static void injectMRNHelper(
      RNSoloChallengeBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * The field's type is the bridge's nested IDelegate, so whatever implementation the component
   * binds for it is what the bridge forwards every call to.
   */
  public static void injectMDelegate(
      RNSoloChallengeBridge instance, RNSoloChallengeBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMEventBus(
      RNSoloChallengeBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }
}
