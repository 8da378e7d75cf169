/*
 * Bridges co-op play in two directions. User actions (rematch, send move, show profile cards,
 * leave) go out as named events through rnHelper. Incoming state (match, match state, teams,
 * scores, stats, new move, board) is serialized to JSON with the shared Gson and handed to static
 * native methods inside Words2Callbacks.runSetOfCallbacks. The lobby countdown and match duration
 * come from coopUtils, applied to times read from the delegate. attach, detach and reSync do
 * nothing.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.reactnative.bridge.RNPartyBridge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import java.util.Map;

import javax.inject.Inject;

public class W3CoopProtocol implements CoopProtocol {

  private RNHelper rnHelper;
  private RNPartyBridge.IDelegate delegate;
  private CoopUtils coopUtils;
  /**
   * Built once per protocol instance and shared by every on* method that serializes a model.
   */
  private final Gson gson = new GsonBuilder()
      .registerTypeAdapterFactory(W3GsonAdapterFactory.create())
      .registerTypeAdapterFactory(WFGsonAdapterFactory.create())
      .create();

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
  public void attach() {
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
    // The event payload carries only the user id, converted to a double, so ids above 2^53 are
    // rounded.
    rnHelper.sendEvent("partyShowProfileCards", (double)userId);
  }

  @Override
  public void onUserConfirmedExit() {
    rnHelper.sendEvent("partyLeave", null);
  }

  @Override
  public int getLobbyCountdownRemaining() {
    // The remaining time is derived by coopUtils from the lobby end time the delegate reports on
    // each call, so it is not cached.
    return coopUtils.getLobbyCountdownTime(delegate.getLobbyEndTime());
  }

  public float getMatchDurationInSeconds() {
    return coopUtils.getMatchDurationInSeconds(delegate.getCreatedAt());
  }

  @Override
  public void activateCoopGame() {
    // The method reference points at the native method of
    // com.meldelix.wwf3.coop.protocol.W3CoopProtocol, a class with the same simple name, not at
    // any method declared in this class.
    Words2Callbacks.runSetOfCallbacks(com.meldelix.wwf3.coop.protocol.W3CoopProtocol::nativeActivateCoopGame);
  }

  @Override
  public void onBoardChanged(final String boardOrientedForPlayer) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnBoardChanged(boardOrientedForPlayer));
  }

  @Override
  public void onNewMove(final CoopNewMoveGB newMoveGB) {
    // gson.toJson runs inside the lambda, so serialization happens whenever runSetOfCallbacks runs
    // the callback, and it reads the model as it is at that moment.
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnNewMove(gson.toJson(newMoveGB)));
  }

  @Override
  public void onTeamsChanged(final CoopTeamsGB coopTeamsGB) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnTeamsChanged(gson.toJson(coopTeamsGB)));
  }

  /**
   * The map is raw, so Gson serializes keys and values by their runtime types.
   */
  @Override
  public void onScoresChanged(final Map teamSessionToScores) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnScoresChanged(gson.toJson(teamSessionToScores)));
  }

  @Override
  public void onMatchStateChanged(final CoopMatchStateGB coopMatchStateGB) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnMatchStateChanged(gson.toJson(coopMatchStateGB)));
  }

  @Override
  public void onMatchChanged(final CoopMatchModelGB coopMatchModelGB) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnMatchChanged(gson.toJson(coopMatchModelGB)));
  }

  @Override
  public void onStatsChanged(final Map userIdToStats) {
    Words2Callbacks.runSetOfCallbacks(() -> nativeOnStatsChanged(gson.toJson(userIdToStats)));
  }

  /**
   * These are JNI entry points; calling one before its native library is loaded throws
   * UnsatisfiedLinkError.
   */
  public static native void nativeOnMatchChanged(String match);
  public static native void nativeOnMatchStateChanged(String matchState);
  public static native void nativeOnScoresChanged(String scores);
  public static native void nativeOnTeamsChanged(String teams);
  public static native void nativeOnStatsChanged(String stats);
  public static native void nativeOnNewMove(String move);
  public static native void nativeOnBoardChanged(String board);
}
