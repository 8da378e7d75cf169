/*
 * Builder contract for move-played messages. Each setter returns the builder so calls chain, and
 * build turns the collected message type, party, team and move into a CoopMovePlayedMessage.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

public abstract class CoopMovePlayedMessage$Builder {

  public abstract CoopMovePlayedMessage$Builder messageType(final CoopMessageType messageType);

  public abstract CoopMovePlayedMessage$Builder party(final CoopParty party);

  public abstract CoopMovePlayedMessage$Builder team(final CoopTeamZoom team);

  public abstract CoopMovePlayedMessage$Builder move(final CoopMove move);

  public abstract CoopMovePlayedMessage build();

}
