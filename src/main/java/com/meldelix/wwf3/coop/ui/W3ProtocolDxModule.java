/*
 * Dagger module that binds CoopProtocol to a new W3CoopProtocol built from the injected helper,
 * delegate and utilities.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import dagger.Module;
import dagger.Provides;

@Module
public class W3ProtocolDxModule {

  /**
   * This method has no scope annotation, so each request builds a fresh protocol.
   */
  @Provides
  public CoopProtocol provideW3Protocol(RNHelper rnHelper, RNPartyBridge.IDelegate delegate, CoopUtils coopUtils) {
    return new W3CoopProtocol(rnHelper, delegate, coopUtils);
  }
}
