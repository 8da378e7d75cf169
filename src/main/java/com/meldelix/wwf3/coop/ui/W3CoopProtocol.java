package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import javax.inject.Inject;

/**
 * CoopProtocol that forwards player actions as React Native events and reads lobby and match
 * timing from the party bridge delegate.
 */
public class W3CoopProtocol implements CoopProtocol {

  private RNHelper rnHelper;
  private RNPartyBridge.IDelegate delegate;
  private CoopUtils coopUtils;

  @Inject
  public W3CoopProtocol(
      RNHelper rnHelper,
      RNPartyBridge.IDelegate delegate,
      CoopUtils coopUtils) {
    this.rnHelper = rnHelper;
    this.delegate = delegate;
    this.coopUtils = coopUtils;
  }

  @Override
  public void rematch() {
    rnHelper.sendEvent("partyRematch", null);
  }

  @Override
  public void detach() {
  }

  @Override
  public String getProtocolName() {
    return "CoopProtocol";
  }

  @Override
  public void reSync() {
  }

  @Override
  public void sendMoveFromPlayer(String move) {
    rnHelper.sendEvent("partySendMove", move);
  }

  @Override
  public void showStatsCard(long userId, long gameId, String challengeKey) {
    // Only the user id is sent, widened to double. gameId and challengeKey are not passed on.
    rnHelper.sendEvent("partyShowProfileCards", (double)userId);
  }

  @Override
  public void onUserConfirmedExit() {
    rnHelper.sendEvent("partyLeave", null);
  }

  @Override
  public int getLobbyCountdownRemaining() {
    // The end time is read from the delegate on every call, and nothing is cached here.
    return coopUtils.getLobbyCountdownTime(delegate.getLobbyEndTime());
  }

  @Override
  public float getMatchDurationInSeconds() {
    return coopUtils.getMatchDurationInSeconds(delegate.getCreatedAt());
  }

  /**
   * Declared native. Calls fail with UnsatisfiedLinkError until the library that implements them
   * is loaded.
   */
  public static native void nativeOnMatchChanged(String match);
  public static native void nativeOnMatchStateChanged(String matchState);
  public static native void nativeOnScoresChanged(String scores);
  public static native void nativeOnTeamsChanged(String teams);
  public static native void nativeOnStatsChanged(String stats);
  public static native void nativeOnNewMove(String move);
  public static native void nativeOnBoardChanged(String board);
}
