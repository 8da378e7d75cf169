/*
 * Fills the injectable fields of an RNAuthBridge from eleven Provider objects. The constructor and
 * the create factory only store the providers. injectMembers then calls get() on each one and
 * writes the result straight into the matching bridge field, in the order the fields are declared.
 * The static inject methods each set one field from a value the caller already holds, without
 * touching any provider. All of these write the fields directly, so the bridge must keep them
 * non-private and visible from this package.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAuthBridge_MembersInjector implements MembersInjector<RNAuthBridge> {
  /**
   * Each field holds the source for one bridge dependency, not the dependency itself. A value is
   * produced only when injectMembers calls get().
   */
  private final Provider<RNAuthBridge.IDelegate> mDelegateProvider;

  private final Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider;

  private final Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider;

  private final Provider<ConfigManager> mConfigManagerProvider;

  private final Provider<AuthSessionManager> mAuthSessionManagerProvider;

  private final Provider<Words2UserCenter> mUserCenterProvider;

  private final Provider<ZLMCManager> mZLMCManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ZLiveSSOManager> mZLiveSsoManagerProvider;

  private final Provider<RNUtilityHelper> mRNUtilityHelperProvider;

  private final Provider<RNHelper> mRNHelperProvider;

  /**
   * Keeps the providers exactly as passed and checks none of them. A null provider is noticed only
   * when injectMembers calls get() on it.
   */
  public RNAuthBridge_MembersInjector(
      Provider<RNAuthBridge.IDelegate> mDelegateProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider,
      Provider<Words2UserCenter> mUserCenterProvider,
      Provider<ZLMCManager> mZLMCManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ZLiveSSOManager> mZLiveSsoManagerProvider,
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<RNHelper> mRNHelperProvider) {
    this.mDelegateProvider = mDelegateProvider;
    this.mActivityLifecycleListenerProvider = mActivityLifecycleListenerProvider;
    this.mZisAuthEOSConfigProvider = mZisAuthEOSConfigProvider;
    this.mConfigManagerProvider = mConfigManagerProvider;
    this.mAuthSessionManagerProvider = mAuthSessionManagerProvider;
    this.mUserCenterProvider = mUserCenterProvider;
    this.mZLMCManagerProvider = mZLMCManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mZLiveSsoManagerProvider = mZLiveSsoManagerProvider;
    this.mRNUtilityHelperProvider = mRNUtilityHelperProvider;
    this.mRNHelperProvider = mRNHelperProvider;
  }

  /**
   * Static factory that just forwards to the constructor. The parameter order must match the
   * constructor, because several types could be swapped only if their positions were mixed up.
   */
  public static MembersInjector<RNAuthBridge> create(
      Provider<RNAuthBridge.IDelegate> mDelegateProvider,
      Provider<ActivityLifecycleListener> mActivityLifecycleListenerProvider,
      Provider<ZisAuthEOSConfig> mZisAuthEOSConfigProvider,
      Provider<ConfigManager> mConfigManagerProvider,
      Provider<AuthSessionManager> mAuthSessionManagerProvider,
      Provider<Words2UserCenter> mUserCenterProvider,
      Provider<ZLMCManager> mZLMCManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ZLiveSSOManager> mZLiveSsoManagerProvider,
      Provider<RNUtilityHelper> mRNUtilityHelperProvider,
      Provider<RNHelper> mRNHelperProvider) {
    return new RNAuthBridge_MembersInjector(
        mDelegateProvider,
        mActivityLifecycleListenerProvider,
        mZisAuthEOSConfigProvider,
        mConfigManagerProvider,
        mAuthSessionManagerProvider,
        mUserCenterProvider,
        mZLMCManagerProvider,
        mEventBusProvider,
        mZLiveSsoManagerProvider,
        mRNUtilityHelperProvider,
        mRNHelperProvider);
  }

  /**
   * Fetches one value per provider on every call. Injecting the same bridge twice therefore asks
   * each provider again, and any earlier field values are overwritten.
   */
  @Override
  public final void injectMembers(RNAuthBridge instance) {
    // Assignments run top to bottom. If any get() throws, the fields after it keep their previous
    // values while the ones before it are already set.
    instance.mDelegate = mDelegateProvider.get();
    instance.mActivityLifecycleListener = mActivityLifecycleListenerProvider.get();
    instance.mZisAuthEOSConfig = mZisAuthEOSConfigProvider.get();
    instance.mConfigManager = mConfigManagerProvider.get();
    instance.mAuthSessionManager = mAuthSessionManagerProvider.get();
    instance.mUserCenter = mUserCenterProvider.get();
    instance.mZLMCManager = mZLMCManagerProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mZLiveSsoManager = mZLiveSsoManagerProvider.get();
    instance.mRNUtilityHelper = mRNUtilityHelperProvider.get();
    instance.mRNHelper = mRNHelperProvider.get();
  }

  /**
   * Sets only mDelegate and leaves the other ten fields unchanged. A caller that wires the bridge
   * by hand must call each of these setters it needs.
   */
  public static void injectMDelegate(RNAuthBridge instance, RNAuthBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }

  public static void injectMActivityLifecycleListener(
      RNAuthBridge instance, ActivityLifecycleListener mActivityLifecycleListener) {
    instance.mActivityLifecycleListener = mActivityLifecycleListener;
  }

  public static void injectMZisAuthEOSConfig(
      RNAuthBridge instance, ZisAuthEOSConfig mZisAuthEOSConfig) {
    instance.mZisAuthEOSConfig = mZisAuthEOSConfig;
  }

  public static void injectMConfigManager(RNAuthBridge instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  public static void injectMAuthSessionManager(
      RNAuthBridge instance, AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }

  public static void injectMUserCenter(RNAuthBridge instance, Words2UserCenter mUserCenter) {
    instance.mUserCenter = mUserCenter;
  }

  public static void injectMZLMCManager(RNAuthBridge instance, ZLMCManager mZLMCManager) {
    instance.mZLMCManager = mZLMCManager;
  }

  public static void injectMEventBus(RNAuthBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Like the other single-field setters, this stores the argument as given, including null.
   */
  public static void injectMZLiveSsoManager(RNAuthBridge instance, ZLiveSSOManager mZLiveSsoManager) {
    instance.mZLiveSsoManager = mZLiveSsoManager;
  }

  public static void injectMRNUtilityHelper(RNAuthBridge instance, RNUtilityHelper mRNUtilityHelper) {
    instance.mRNUtilityHelper = mRNUtilityHelper;
  }

  public static void injectMRNHelper(RNAuthBridge instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }
}
