/*
 * Builds W3RNScheduledPopupBridgeDelegate instances for Dagger. get() constructs one, then sets
 * its RNHelper and PopupManager fields through the members injector's static setters. It takes a
 * fresh value from each Provider on every call.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNScheduledPopupBridgeDelegate_Factory implements Factory<W3RNScheduledPopupBridgeDelegate> {
  private final Provider<RNHelper> rNHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public W3RNScheduledPopupBridgeDelegate_Factory(Provider<RNHelper> rNHelperProvider, Provider<PopupManager> popupManagerProvider) {
    this.rNHelperProvider = rNHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public W3RNScheduledPopupBridgeDelegate get() {
    W3RNScheduledPopupBridgeDelegate instance = new W3RNScheduledPopupBridgeDelegate();
    W3RNScheduledPopupBridgeDelegate_MembersInjector.injectMRNHelper(instance, rNHelperProvider.get());
    W3RNScheduledPopupBridgeDelegate_MembersInjector.injectMPopupManager(instance, popupManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the two providers in a new factory; neither provider is queried until get() runs.
   */
  public static Factory<W3RNScheduledPopupBridgeDelegate> create(Provider<RNHelper> rNHelperProvider, Provider<PopupManager> popupManagerProvider) {
    return new W3RNScheduledPopupBridgeDelegate_Factory(rNHelperProvider, popupManagerProvider);
  }

  /**
   * Returns an instance that has only the constructor's own injection, without touching either
   * provider.
   */
  public static W3RNScheduledPopupBridgeDelegate newW3RNScheduledPopupBridgeDelegate() {
    return new W3RNScheduledPopupBridgeDelegate();
  }
}
