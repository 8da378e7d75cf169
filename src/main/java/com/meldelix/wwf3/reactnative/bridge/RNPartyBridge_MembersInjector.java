/*
 * Writes the delegate straight into RNPartyBridge's mDelegate, a field this package must be able
 * to reach.
 */
package com.meldelix.wwf3.reactnative.bridge;

/**
 * Sets the @Inject field of RNPartyBridge.
 */
public final class RNPartyBridge_MembersInjector {
  private RNPartyBridge_MembersInjector() {
  }

  public static void injectMDelegate(RNPartyBridge instance, RNPartyBridge.IDelegate mDelegate) {
    instance.mDelegate = mDelegate;
  }
}
