/*
 * Holds a move-played message as a value of four object references: message type, party, move and
 * team. Any of them may be null. equals and hashCode treat null alike, and the Builder in this
 * package can fill the four properties from a chain of setters.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

/**
 * Value base of AutoValue_CoopMovePlayedMessage, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopMovePlayedMessage extends CoopMovePlayedMessage {

  /**
   * Final references fix which objects the message points to, but those objects are only as
   * unchanging as their own types make them.
   */
  private final CoopMessageType messageType;
  private final CoopParty party;
  private final CoopMove move;
  private final CoopTeamZoom team;

  $AutoValue_CoopMovePlayedMessage(CoopMessageType messageType, CoopParty party, CoopMove move, CoopTeamZoom team) {
    this.messageType = messageType;
    this.party = party;
    this.move = move;
    this.team = team;
  }

  @Override
  public CoopMessageType messageType() {
    return messageType;
  }

  @Override
  public CoopParty party() {
    return party;
  }

  @Override
  public CoopMove move() {
    return move;
  }

  @Override
  public CoopTeamZoom team() {
    return team;
  }

  @Override
  public String toString() {
    return "CoopMovePlayedMessage{" + "messageType=" + messageType + ", " + "party=" + party + ", " + "move=" + move + ", " + "team=" + team + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopMovePlayedMessage) {
      CoopMovePlayedMessage that = (CoopMovePlayedMessage) o;
      // Each property is compared null-safely through the other object's accessors, so any
      // CoopMovePlayedMessage subclass instance with equal properties is equal.
      return ((this.messageType == null) ? (that.messageType() == null) : this.messageType.equals(that.messageType()))
          && ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()))
          && ((this.move == null) ? (that.move() == null) : this.move.equals(that.move()))
          && ((this.team == null) ? (that.team() == null) : this.team.equals(that.team()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each property in declaration order, multiplies by 1000003 and
    // then XORs in that property's hash, or 0 for null; reordering these steps would change hashes
    // but not equality.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (messageType == null) ? 0 : messageType.hashCode();
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    h$ ^= (move == null) ? 0 : move.hashCode();
    h$ *= 1000003;
    h$ ^= (team == null) ? 0 : team.hashCode();
    return h$;
  }
}
