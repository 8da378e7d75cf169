/*
 * Sets the four injected fields of an RNAdsBridge from javax.inject providers. Instances come from
 * the constructor or the static create factory, and injectMembers reads each provider once and
 * assigns the result through one static setter per field. The setters write the bridge's fields
 * directly, which works only because those fields are not private and this class lives in the same
 * package.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.economy.domain.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAdsBridge_MembersInjector implements MembersInjector<RNAdsBridge> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider;

  /**
   * Keeps the providers; nothing is fetched until injectMembers runs.
   */
  public RNAdsBridge_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.adsPrestitialManagerProvider = adsPrestitialManagerProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<RNAdsBridge> create(Provider<EventBus> eventBusProvider,
      Provider<Words2Application> applicationProvider, Provider<AdsManager> adsManagerProvider,
      Provider<Words2AdsPrestitialManager> adsPrestitialManagerProvider) {
    return new RNAdsBridge_MembersInjector(eventBusProvider, applicationProvider, adsManagerProvider, adsPrestitialManagerProvider);
  }

  @Override
  public void injectMembers(RNAdsBridge instance) {
    // Each get() is called on every injection, so a provider that creates new objects gives each
    // bridge its own instance.
    injectMEventBus(instance, eventBusProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMAdsManager(instance, adsManagerProvider.get());
    injectMAdsPrestitialManager(instance, adsPrestitialManagerProvider.get());
  }

  /**
   * The static setters can also be called on their own to set a single field, for example with a
   * substitute object in a test.
   */
  public static void injectMEventBus(RNAdsBridge instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  public static void injectMApplication(RNAdsBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAdsManager(RNAdsBridge instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  public static void injectMAdsPrestitialManager(RNAdsBridge instance,
      Words2AdsPrestitialManager mAdsPrestitialManager) {
    instance.mAdsPrestitialManager = mAdsPrestitialManager;
  }
}
