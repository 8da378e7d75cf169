/*
 * Collects message type, party, player and team for a CoopTeamUpdatedMessage through chained
 * setters, and build passes them in that order to the concrete value constructor.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeam;

/**
 * Builder of CoopTeamUpdatedMessage values, as the AutoValue processor makes it.
 */
final class $AutoValue_CoopTeamUpdatedMessage$Builder extends CoopTeamUpdatedMessage$Builder {

  private CoopMessageType messageType;
  private CoopParty party;
  private CoopPlayer player;
  private CoopTeam team;

  $AutoValue_CoopTeamUpdatedMessage$Builder() {
  }

  /**
   * Reads each accessor of source once; the Builder then holds the same objects, not copies of
   * them.
   */
  $AutoValue_CoopTeamUpdatedMessage$Builder(CoopTeamUpdatedMessage source) {
    this.messageType = source.messageType();
    this.party = source.party();
    this.player = source.player();
    this.team = source.team();
  }

  @Override
  public CoopTeamUpdatedMessage$Builder messageType(CoopMessageType messageType) {
    this.messageType = messageType;
    return this;
  }

  @Override
  public CoopTeamUpdatedMessage$Builder party(CoopParty party) {
    this.party = party;
    return this;
  }

  @Override
  public CoopTeamUpdatedMessage$Builder player(CoopPlayer player) {
    this.player = player;
    return this;
  }

  @Override
  public CoopTeamUpdatedMessage$Builder team(CoopTeam team) {
    this.team = team;
    return this;
  }

  @Override
  public CoopTeamUpdatedMessage build() {
    // Nothing is ever added to missing, so build does not throw even on an empty Builder, which
    // yields a message whose four properties are null.
    String missing = "";
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CoopTeamUpdatedMessage(messageType, party, player, team);
  }
}
