/*
 * Fills six fields of an RNAppBridge: the activity lifecycle listener, the application, the
 * match-of-the-day manager, the user preferences, the RNHelper and the React Native EOS config.
 * injectMembers pulls one value from each provider in the order the fields are declared. It writes
 * each value through a static setter that assigns the field directly, so the bridge's fields must
 * stay visible to this package under these names.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAppBridge_MembersInjector implements MembersInjector<RNAppBridge> {
  private final Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider;

  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<MatchOfTheDayManager> mMatchOfTheDayManagerProvider;

  private final Provider<Words2UserPreferences> mWords2UserPreferencesProvider;

  private final Provider<RNHelper> mRNHelperProvider;

  private final Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider;

  /**
   * Every parameter has its own type, so a misordered call fails to compile instead of mixing up
   * dependencies.
   */
  public RNAppBridge_MembersInjector(
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<MatchOfTheDayManager> mMatchOfTheDayManagerProvider,
      Provider<Words2UserPreferences> mWords2UserPreferencesProvider,
      Provider<RNHelper> mRNHelperProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider) {
    this.mActivityLifecycleListenerProvider = mActivityLifecycleListenerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mMatchOfTheDayManagerProvider = mMatchOfTheDayManagerProvider;
    this.mWords2UserPreferencesProvider = mWords2UserPreferencesProvider;
    this.mRNHelperProvider = mRNHelperProvider;
    this.mReactNativeEOSConfigProvider = mReactNativeEOSConfigProvider;
  }

  /**
   * Static shorthand for the constructor; the providers are held but not queried until injection.
   */
  public static MembersInjector<RNAppBridge> create(
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<Words2Application> mApplicationProvider,
      Provider<MatchOfTheDayManager> mMatchOfTheDayManagerProvider,
      Provider<Words2UserPreferences> mWords2UserPreferencesProvider,
      Provider<RNHelper> mRNHelperProvider,
      Provider<ReactNativeEOSConfig> mReactNativeEOSConfigProvider) {
    return new RNAppBridge_MembersInjector(mActivityLifecycleListenerProvider, mApplicationProvider, mMatchOfTheDayManagerProvider, mWords2UserPreferencesProvider, mRNHelperProvider, mReactNativeEOSConfigProvider);
  }

  /**
   * Each call asks all six providers again and overwrites every field; if one provider throws, the
   * fields earlier in the list are already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(RNAppBridge instance) {
    injectMActivityLifecycleListener(instance, mActivityLifecycleListenerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMMatchOfTheDayManager(instance, mMatchOfTheDayManagerProvider.get());
    injectMWords2UserPreferences(instance, mWords2UserPreferencesProvider.get());
    // The bridge receives its RNHelper through this provider, while other code in this package
    // looks one up at call time.
    injectMRNHelper(instance, mRNHelperProvider.get());
    injectMReactNativeEOSConfig(instance, mReactNativeEOSConfigProvider.get());
  }

  /**
   * The setters store their argument as given, null included, and can set one field alone without
   * any provider.
   */
  public static void injectMActivityLifecycleListener(RNAppBridge instance, ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMApplication(RNAppBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMMatchOfTheDayManager(RNAppBridge instance, MatchOfTheDayManager mMatchOfTheDayManager) {
    instance.mMatchOfTheDayManager = mMatchOfTheDayManager;
  }

  public static void injectMWords2UserPreferences(RNAppBridge instance, Words2UserPreferences mWords2UserPreferences) {
    instance.mWords2UserPreferences = mWords2UserPreferences;
  }

  public static void injectMRNHelper(RNAppBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  /**
   * The EOS config is written last, so a failure in any earlier provider leaves it unchanged.
   */
  public static void injectMReactNativeEOSConfig(RNAppBridge instance, ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }
}
