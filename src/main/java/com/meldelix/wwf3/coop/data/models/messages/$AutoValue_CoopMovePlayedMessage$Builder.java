/*
 * Collects the four properties of a CoopMovePlayedMessage through chained setters and hands them
 * to the concrete value constructor in build. It can start empty or as a copy of an existing
 * message.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

/**
 * Builder of CoopMovePlayedMessage values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopMovePlayedMessage$Builder extends CoopMovePlayedMessage$Builder {

  private CoopMessageType messageType;
  private CoopParty party;
  private CoopMove move;
  private CoopTeamZoom team;

  $AutoValue_CoopMovePlayedMessage$Builder() {
  }

  /**
   * Copies references, not contents: the new Builder shares the party, move and team objects of
   * source.
   */
  $AutoValue_CoopMovePlayedMessage$Builder(CoopMovePlayedMessage source) {
    this.messageType = source.messageType();
    this.party = source.party();
    this.move = source.move();
    this.team = source.team();
  }

  @Override
  public CoopMovePlayedMessage$Builder messageType(CoopMessageType messageType) {
    this.messageType = messageType;
    return this;
  }

  @Override
  public CoopMovePlayedMessage$Builder party(CoopParty party) {
    this.party = party;
    return this;
  }

  @Override
  public CoopMovePlayedMessage$Builder team(CoopTeamZoom team) {
    this.team = team;
    return this;
  }

  @Override
  public CoopMovePlayedMessage$Builder move(CoopMove move) {
    this.move = move;
    return this;
  }

  @Override
  public CoopMovePlayedMessage build() {
    // No property is ever added to missing, so build never throws, and any property left unset
    // reaches the value as null.
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopMovePlayedMessage(messageType, party, move, team);
  }
}
