/*
 * Holds a coop message that carries a message type together with a party, a player and a team, and
 * compares messages by value over all four. The base class keeps them in final fields. Its Builder
 * collects them through setters called in any order, and build passes them to
 * AutoValue_CoopTeamUpdatedMessage in the fixed order messageType, party, player, team. None of
 * the four is required, so any of them may be null on a built message.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

/**
 * Value base of AutoValue_CoopTeamUpdatedMessage, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_CoopTeamUpdatedMessage extends CoopTeamUpdatedMessage {

  private final CoopMessageType messageType;
  private final CoopParty party;
  private final CoopPlayer player;
  private final CoopTeam team;

  /**
   * Argument order must match the call in build. All four parameters have distinct types, so a
   * mismatch fails to compile rather than silently swapping values.
   */
  $AutoValue_CoopTeamUpdatedMessage(CoopMessageType messageType, CoopParty party, CoopPlayer player, CoopTeam team) {
    this.messageType = messageType;
    this.party = party;
    this.player = player;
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
  public CoopPlayer player() {
    return player;
  }

  @Override
  public CoopTeam team() {
    return team;
  }

  @Override
  public String toString() {
    return "CoopTeamUpdatedMessage{" + "messageType=" + messageType + ", " + "party=" + party + ", " + "player=" + player + ", " + "team=" + team + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoopTeamUpdatedMessage) {
      CoopTeamUpdatedMessage that = (CoopTeamUpdatedMessage) o;
      // Compares against any CoopTeamUpdatedMessage through its accessors, so two messages with
      // equal parts are equal whatever class holds them; null matches only null.
      return ((this.messageType == null) ? (that.messageType() == null) : this.messageType.equals(that.messageType()))
          && ((this.party == null) ? (that.party() == null) : this.party.equals(that.party()))
          && ((this.player == null) ? (that.player() == null) : this.player.equals(that.player()))
          && ((this.team == null) ? (that.team() == null) : this.team.equals(that.team()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Properties are mixed in declaration order, multiplying by 1000003 before each XOR, so
    // reordering these steps changes hash values though not equality.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (messageType == null) ? 0 : messageType.hashCode();
    h$ *= 1000003;
    h$ ^= (party == null) ? 0 : party.hashCode();
    h$ *= 1000003;
    h$ ^= (player == null) ? 0 : player.hashCode();
    h$ *= 1000003;
    h$ ^= (team == null) ? 0 : team.hashCode();
    return h$;
  }

  static class Builder extends CoopTeamUpdatedMessage.Builder {

    private CoopMessageType messageType;
    private CoopParty party;
    private CoopPlayer player;
    private CoopTeam team;

    Builder() {
    }

    /**
     * Copies each reference from source, so a caller can change one part of an existing message
     * and build a new one.
     */
    Builder(CoopTeamUpdatedMessage source) {
      this.messageType = source.messageType();
      this.party = source.party();
      this.player = source.player();
      this.team = source.team();
    }

    @Override
    public CoopTeamUpdatedMessage.Builder messageType(CoopMessageType messageType) {
      this.messageType = messageType;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder player(CoopPlayer player) {
      this.player = player;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder team(CoopTeam team) {
      this.team = team;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage.Builder party(CoopParty party) {
      this.party = party;
      return this;
    }

    @Override
    public CoopTeamUpdatedMessage build() {
      // No property is checked, so build never throws; if no setter was called, it produces a
      // message with every part null.
      String missing = "";
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CoopTeamUpdatedMessage(messageType, party, player, team);
    }
  }
}
