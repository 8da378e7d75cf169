/*
 * Builder contract for team-updated messages, with chaining setters for message type, party,
 * player and team before build. Nothing here presets the message type, so callers must supply it
 * themselves.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeam;

public abstract class CoopTeamUpdatedMessage$Builder {

  public abstract CoopTeamUpdatedMessage$Builder messageType(final CoopMessageType messageType);

  public abstract CoopTeamUpdatedMessage$Builder party(final CoopParty party);

  public abstract CoopTeamUpdatedMessage$Builder player(final CoopPlayer player);

  public abstract CoopTeamUpdatedMessage$Builder team(final CoopTeam team);

  public abstract CoopTeamUpdatedMessage build();

}
