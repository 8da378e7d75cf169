/*
 * Contract for sending one word-game move to a server: callers pass coordinates, text, checksum
 * and extras, and receive the resulting Move through the callback.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;
import java.util.Map;

public interface MoveProvider
{
  void sendMove(
  long gameId, long userId, int fromX, int toX, int fromY, int toY, String text, int boardChecksum,
  boolean winSentEmail, String stickerIdentifier, int chat_index, List<Map<String, Object>> referralPartialMoves,
  Map<String, String> actionDetails,
  IRemoteServiceCallback<Move> callback);

}
