/*
 * Sets the six injected fields of an RNAppBridge from javax.inject providers. The constructor or
 * the static create factory stores the providers. injectMembers then fetches one value from each
 * provider in declaration order and hands it to a matching static setter, which assigns the
 * bridge's field directly. Direct assignment depends on those fields being non-private and on this
 * class sharing the bridge's package. Because the bridge's constructor uses mRNHelper right after
 * injection, the helper provider must supply a usable object.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAppBridge_MembersInjector implements MembersInjector<RNAppBridge> {
  /**
   * Each field holds a provider rather than a value, so the value is fetched only when
   * injectMembers runs.
   */
  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<Words2UserPreferences> words2UserPreferencesProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  /**
   * Only stores the providers; no get() happens here.
   */
  public RNAppBridge_MembersInjector(Provider<RNHelper> rnHelperProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.words2UserPreferencesProvider = words2UserPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
  }

  /**
   * Static factory with the same parameters and effect as the constructor.
   */
  public static MembersInjector<RNAppBridge> create(Provider<RNHelper> rnHelperProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<Words2UserPreferences> words2UserPreferencesProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider) {
    return new RNAppBridge_MembersInjector(rnHelperProvider, reactNativeEOSConfigProvider, words2UserPreferencesProvider, applicationProvider, activityLifecycleListenerProvider, appIconBadgeManagerProvider);
  }

  /**
   * Calls get() once on each provider per injection, in the order the fields are declared.
   */
  @Override
  public void injectMembers(RNAppBridge instance) {
    // The bridge dereferences this helper in its constructor, so it needs a non-null value.
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMWords2UserPreferences(instance, words2UserPreferencesProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMActivityLifecycleListener(instance, activityLifecycleListenerProvider.get());
    injectMAppIconBadgeManager(instance, appIconBadgeManagerProvider.get());
  }

  /**
   * The static setters can be called alone to replace a single field without touching the others.
   */
  public static void injectMRNHelper(RNAppBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMReactNativeEOSConfig(RNAppBridge instance,
      ReactNativeEOSConfig mReactNativeEOSConfig) {
    instance.mReactNativeEOSConfig = mReactNativeEOSConfig;
  }

  public static void injectMWords2UserPreferences(RNAppBridge instance,
      Words2UserPreferences mWords2UserPreferences) {
    instance.mWords2UserPreferences = mWords2UserPreferences;
  }

  public static void injectMApplication(RNAppBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMActivityLifecycleListener(RNAppBridge instance,
      ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  /**
   * Last of the six setters; injectMembers ends once the badge manager is assigned.
   */
  public static void injectMAppIconBadgeManager(RNAppBridge instance,
      AppIconBadgeManager mAppIconBadgeManager) {
    instance.mAppIconBadgeManager = mAppIconBadgeManager;
  }
}
