/*
 * Members injector that sets a conversation bridge's helper and delegate fields, taking one value
 * from each provider per injectMembers call and assigning them through static setters.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNConversationBridge_MembersInjector implements MembersInjector<RNConversationBridge> {
  private final Provider<RNHelper> rnHelperProvider;

  /**
   * Supplies the bridge's IDelegate; the concrete class depends on the binding in the injection
   * graph.
   */
  private final Provider<RNConversationBridge.IDelegate> delegateProvider;

  public RNConversationBridge_MembersInjector(Provider<RNHelper> rnHelperProvider, Provider<RNConversationBridge.IDelegate> delegateProvider) {
    this.rnHelperProvider = rnHelperProvider;
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<RNConversationBridge> create(Provider<RNHelper> rnHelperProvider, Provider<RNConversationBridge.IDelegate> delegateProvider) {
    return new RNConversationBridge_MembersInjector(rnHelperProvider, delegateProvider);
  }

  @Override
  public void injectMembers(RNConversationBridge instance) {
    injectMRNHelper(instance, rnHelperProvider.get());
    injectMDelegate(instance, delegateProvider.get());
  }

  public static void injectMRNHelper(RNConversationBridge instance, RNHelper mRNHelper) {
    // Direct field write, so the bridge's field must remain reachable from this package.
    instance.mRNHelper = mRNHelper;
  }

  public static void injectMDelegate(RNConversationBridge instance, RNConversationBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
