/*
 * Kinds of coop message, returned by messageType() and written to JSON under "event" or
 * "messageType".
 */
package com.meldelix.wwf3.coop.data.models.messages;

public enum CoopMessageType {
  EXCEPTION,
  USER_PARTY_JOIN,
  USER_LEAVE,
  NEW_BOARD_ASSIGNED,
  PARTY_DATA_SYNC,
  BOARD_DATA_SYNC,
  MOVE_PLAYED,
  PLAYER_JOIN,
  PLAYER_LEAVE,
  PLAYER_TIMEOUT,
  USER_DISCONNECTED,
  USER_JOINED,
  USER_PARTY_RESIGN,
  MATCH_RESIGN,
  NEW_BOARD,
  ERROR,
}
