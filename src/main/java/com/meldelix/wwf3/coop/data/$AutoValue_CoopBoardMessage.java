/*
 * Holds one co-op board message as an immutable value: the message type, the board as a JSON
 * object, the party and the assigned board id. The three object properties may be null and compare
 * with null as a value of its own. The board id is a primitive long and compares with ==.
 */
package com.meldelix.wwf3.coop.data;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

/**
 * Value base of AutoValue_CoopBoardMessage, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopBoardMessage extends CoopBoardMessage {

  private final CoopMessageType messageType;
  private final JsonObject board;
  private final CoopParty party;
  private final long assignedBoardId;

  $AutoValue_CoopBoardMessage(CoopMessageType messageType, JsonObject board, CoopParty party, long assignedBoardId) {
    this.messageType = messageType;
    this.board = board;
    this.party = party;
    this.assignedBoardId = assignedBoardId;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Override
  public JsonObject board() {
    return board;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public long assignedBoardId() {
    return assignedBoardId;
  }

  @Override
  public String toString() {
    return "CoopBoardMessage{" + "messageType=" + messageType + ", " + "board=" + board + ", " + "party=" + party + ", " + "assignedBoardId=" + assignedBoardId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is tested against the abstract CoopBoardMessage through its accessors, so a message
    // equals any implementation with the same type, board, party and id.
    if (o instanceof CoopBoardMessage) {
      CoopBoardMessage that = (CoopBoardMessage) o;
      return ((this.messageType == null) ? (that.messageType() == null) : this.messageType.equals(that.messageType()))
          && ((this.board == null) ? (that.board() == null) : this.board.equals(that.board()))
          && ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()))
          && (this.assignedBoardId == that.assignedBoardId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (messageType == null) ? 0 : messageType.hashCode();
    h$ *= 1000003;
    h$ ^= (board == null) ? 0 : board.hashCode();
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into an int by XORing its upper and lower 32 bits, which gives the same
    // result as Long.hashCode; an id of 7 adds 7, and -1 adds 0 because its two halves cancel.
    h$ ^= (int) ((assignedBoardId >>> 32) ^ assignedBoardId);
    return h$;
  }
}
