/*
 * Fills the three injected fields of RNScheduledPopupBridge from providers. injectMembers pulls
 * one instance from each provider and assigns it through the static setters, which component code
 * can also call directly. Each provider is queried again on every injectMembers call, so whether
 * bridges share an instance depends on what each provider returns.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNScheduledPopupBridge_MembersInjector implements MembersInjector<RNScheduledPopupBridge> {
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<RNScheduledPopupBridge.IDelegate> delegateProvider;

  public RNScheduledPopupBridge_MembersInjector(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNScheduledPopupBridge.IDelegate> delegateProvider) {
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNScheduledPopupBridge> create(
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<RNScheduledPopupBridge.IDelegate> delegateProvider) {
    return new RNScheduledPopupBridge_MembersInjector(
        reactNativeEOSConfigProvider, rnHelperProvider, delegateProvider);
  }

  @Override
  public void injectMembers(RNScheduledPopupBridge instance) {
    // Fields are set in declaration order, and each get() runs just before its own assignment, so
    // a provider that throws leaves the fields after it unset.
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which works because this class
   * sits in the same package as the bridge.
   */
  public static void injectMReactNativeEOSConfig(RNScheduledPopupBridge instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMRNHelper(RNScheduledPopupBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNScheduledPopupBridge instance,
      RNScheduledPopupBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
