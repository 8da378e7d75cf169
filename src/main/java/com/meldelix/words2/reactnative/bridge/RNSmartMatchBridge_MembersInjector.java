/*
 * Fills four fields of an RNSmartMatchBridge: the application, the random-game navigator factory,
 * the smart match manager and the event bus. injectMembers pulls one value from each provider in
 * that order and hands it to a static setter that writes the field directly.
 */
package com.meldelix.words2.reactnative.bridge;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.domain.SmartMatchManager;
import com.meldelix.words2.game.ui.CreateRandomGameNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNSmartMatchBridge_MembersInjector implements MembersInjector<RNSmartMatchBridge> {
  private final Provider<Words2Application> mApplicationProvider;

  private final Provider<CreateRandomGameNavigatorFactory> mCreateRandomGameNavigatorFactoryProvider;

  private final Provider<SmartMatchManager> mSmartMatchManagerProvider;

  private final Provider<EventBus> mEventBusProvider;

  /**
   * All four provider types differ, so mistakes in argument order fail to compile.
   */
  public RNSmartMatchBridge_MembersInjector(
      Provider<Words2Application> mApplicationProvider,
      Provider<CreateRandomGameNavigatorFactory> mCreateRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> mSmartMatchManagerProvider,
      Provider<EventBus> mEventBusProvider) {
    this.mApplicationProvider = mApplicationProvider;
    this.mCreateRandomGameNavigatorFactoryProvider = mCreateRandomGameNavigatorFactoryProvider;
    this.mSmartMatchManagerProvider = mSmartMatchManagerProvider;
    this.mEventBusProvider = mEventBusProvider;
  }

  /**
   * Static shorthand for the constructor; no provider is queried here.
   */
  public static MembersInjector<RNSmartMatchBridge> create(
      Provider<Words2Application> mApplicationProvider,
      Provider<CreateRandomGameNavigatorFactory> mCreateRandomGameNavigatorFactoryProvider,
      Provider<SmartMatchManager> mSmartMatchManagerProvider,
      Provider<EventBus> mEventBusProvider) {
    return new RNSmartMatchBridge_MembersInjector(mApplicationProvider, mCreateRandomGameNavigatorFactoryProvider, mSmartMatchManagerProvider, mEventBusProvider);
  }

  /**
   * Repeated calls query every provider again and overwrite all four fields; a provider that
   * throws stops the remaining fields from being set.
   */
  @Override
  public void injectMembers(RNSmartMatchBridge instance) {
    injectMApplication(instance, mApplicationProvider.get());
    injectMCreateRandomGameNavigatorFactory(instance, mCreateRandomGameNavigatorFactoryProvider.get());
    injectMSmartMatchManager(instance, mSmartMatchManagerProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
  }

  /**
   * Each setter stores its argument as given, null included, and can set a single field without
   * providers.
   */
  public static void injectMApplication(RNSmartMatchBridge instance, Words2Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMCreateRandomGameNavigatorFactory(RNSmartMatchBridge instance, CreateRandomGameNavigatorFactory mCreateRandomGameNavigatorFactory) {
    instance.mCreateRandomGameNavigatorFactory = mCreateRandomGameNavigatorFactory;
  }

  public static void injectMSmartMatchManager(RNSmartMatchBridge instance, SmartMatchManager mSmartMatchManager) {
    instance.mSmartMatchManager = mSmartMatchManager;
  }

  public static void injectMEventBus(RNSmartMatchBridge instance, EventBus mEventBus) {
    // Direct writes need every injected field of RNSmartMatchBridge to stay non-private under
    // these names.
    instance.mEventBus = mEventBus;
  }
}
