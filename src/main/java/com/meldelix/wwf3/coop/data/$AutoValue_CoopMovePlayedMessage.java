/*
 * Carries a move-played message made of a message type, the party, the move and the team, all
 * reference properties that may be null. A value is made either by the constructor or by the
 * nested Builder. The Builder's setters fill mutable slots in any order, and its build passes them
 * to the concrete subclass. equals and hashCode combine all four properties by delegating to each
 * property's own equals and hashCode.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

/**
 * Value base of AutoValue_CoopMovePlayedMessage, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopMovePlayedMessage extends CoopMovePlayedMessage {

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
      // A null property matches only a null on the other side; otherwise the property's own equals
      // decides.
      return ((this.messageType == null) ? (that.messageType() == null) : this.messageType.equals(that.messageType()))
          && ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()))
          && ((this.move == null) ? (that.move() == null) : this.move.equals(that.move()))
          && ((this.team == null) ? (that.team() == null) : this.team.equals(that.team()));
    }
    return false;
  }

  @Override
  public int hashCode() {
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

  /**
   * Mutable holder for the four properties. It keeps its settings after build, so calling build
   * again yields another message with the same references.
   */
  static class Builder extends CoopMovePlayedMessage.Builder {

    private CoopMessageType messageType;
    private CoopParty party;
    private CoopMove move;
    private CoopTeamZoom team;

    Builder() {
    }

    /**
     * Seeds the builder from an existing message so a caller can change one property and build a
     * copy; the property objects themselves are shared, not copied.
     */
    Builder(CoopMovePlayedMessage source) {
      this.messageType = source.messageType();
      this.party = source.party();
      this.move = source.move();
      this.team = source.team();
    }

    @Override
    public CoopMovePlayedMessage.Builder party(CoopParty party) {
      this.party = party;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder team(CoopTeamZoom team) {
      this.team = team;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder move(CoopMove move) {
      this.move = move;
      return this;
    }

    @Override
    public CoopMovePlayedMessage.Builder messageType(CoopMessageType messageType) {
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopMovePlayedMessage build() {
      // No property is required, so missing always stays empty and build never throws; unset
      // properties reach the value as null.
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopMovePlayedMessage(messageType, party, move, team);
    }
  }
}
