package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.W3ComponentProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import javax.inject.Inject;

/**
 * React Native module for coop parties: React Native hands over the times of the party it holds,
 * which the coop protocol reads for the lobby countdown and the match duration.
 */
public class RNPartyBridge extends ReactContextBaseJavaModule {

  @Inject RNPartyBridge.IDelegate mDelegate;

  public RNPartyBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    W3ComponentProvider.get().inject(this);
  }

  @ReactMethod
  public void setPartyTimes(String lobbyEndTime, String createdAt) {
    mDelegate.setPartyTimes(lobbyEndTime, createdAt);
  }

  @Override
  public String getName() {
    return "RNPartyBridge";
  }

  public interface IDelegate {
    String getLobbyEndTime();
    String getCreatedAt();
    void setPartyTimes(String lobbyEndTime, String createdAt);
  }
}
