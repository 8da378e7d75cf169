/*
 * Bridge whose showMyProfile resolves the given promise with false.
 */
package com.meldelix.words2.hud.domain;

import com.facebook.react.bridge.Promise;

import javax.inject.Inject;

public class W2HudBridge {
  @Inject
  public W2HudBridge() {
  }

  public void showMyProfile(Promise promise) {
    promise.resolve(false);
  }

}
