/*
 * Fills six fields of an RNAdsBridge: the ads and prestitial managers, the event bus, the
 * exception logger, the inventory manager and the application. injectMembers asks each provider
 * once per call, in declaration order, and passes the value to a static setter that assigns the
 * field directly. Nothing here constructs the bridge; it only sets fields on an instance it is
 * given.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAdsBridge_MembersInjector implements MembersInjector<RNAdsBridge> {
  private final Provider<AdsManager> mAdsManagerProvider;

  private final Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<InventoryManager> mInventoryManagerProvider;

  private final Provider<Words2Application> mApplicationProvider;

  /**
   * Parameter order must match the field each provider feeds; all the types differ, so a swap
   * fails to compile rather than mixing values.
   */
  public RNAdsBridge_MembersInjector(
      Provider<AdsManager> mAdsManagerProvider,
      Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<InventoryManager> mInventoryManagerProvider,
      Provider<Words2Application> mApplicationProvider) {
    this.mAdsManagerProvider = mAdsManagerProvider;
    this.mAdsPrestitialManagerProvider = mAdsPrestitialManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mInventoryManagerProvider = mInventoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Static shorthand for the constructor; no provider is queried until injectMembers.
   */
  public static MembersInjector<RNAdsBridge> create(
      Provider<AdsManager> mAdsManagerProvider,
      Provider<Words2AdsPrestitialManager> mAdsPrestitialManagerProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<InventoryManager> mInventoryManagerProvider,
      Provider<Words2Application> mApplicationProvider) {
    return new RNAdsBridge_MembersInjector(mAdsManagerProvider, mAdsPrestitialManagerProvider, mEventBusProvider, mExceptionLoggerProvider, mInventoryManagerProvider, mApplicationProvider);
  }

  /**
   * Calling it again replaces all six fields with fresh provider results; a provider that throws
   * leaves the fields before it set and those after it untouched.
   */
  @Override
  public void injectMembers(RNAdsBridge instance) {
    injectMAdsManager(instance, mAdsManagerProvider.get());
    injectMAdsPrestitialManager(instance, mAdsPrestitialManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMInventoryManager(instance, mInventoryManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Each setter writes its field as given, null included, and can be used alone to set one
   * dependency without a provider.
   */
  public static void injectMAdsManager(RNAdsBridge instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  public static void injectMAdsPrestitialManager(RNAdsBridge instance, Words2AdsPrestitialManager mAdsPrestitialManager) {
    instance.mAdsPrestitialManager = mAdsPrestitialManager;
  }

  public static void injectMEventBus(RNAdsBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMExceptionLogger(RNAdsBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMInventoryManager(RNAdsBridge instance, InventoryManager mInventoryManager) {
    instance.mInventoryManager = mInventoryManager;
  }

  /**
   * Because the setters touch the fields directly, renaming any of these fields in RNAdsBridge, or
   * making one private, breaks this class.
   */
  public static void injectMApplication(RNAdsBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }
}
