/*
 * Assigns the delegate's two @Inject fields for Dagger. injectMembers asks each Provider for a
 * value and hands it to a static setter that writes the package-visible field directly. The
 * factory's get() calls the same setters, so these field writes are kept in one place.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNScheduledPopupBridgeDelegate_MembersInjector implements MembersInjector<W3RNScheduledPopupBridgeDelegate> {
  private final Provider<RNHelper> rNHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public W3RNScheduledPopupBridgeDelegate_MembersInjector(Provider<RNHelper> rNHelperProvider, Provider<PopupManager> popupManagerProvider) {
    this.rNHelperProvider = rNHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  public static MembersInjector<W3RNScheduledPopupBridgeDelegate> create(Provider<RNHelper> rNHelperProvider, Provider<PopupManager> popupManagerProvider) {
    return new W3RNScheduledPopupBridgeDelegate_MembersInjector(rNHelperProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(W3RNScheduledPopupBridgeDelegate instance) {
    // RNHelper is set before PopupManager, and each provider is called once per injectMembers
    // call.
    injectMRNHelper(instance, rNHelperProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * A plain field write, so whatever value the caller passes, null included, is stored as is.
   */
  public static void injectMRNHelper(W3RNScheduledPopupBridgeDelegate instance, RNHelper mRNHelper) {
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMPopupManager(W3RNScheduledPopupBridgeDelegate instance, PopupManager mPopupManager) {
    instance.mPopupManager = mPopupManager;
  }
}
