/*
 * Concrete CoopTeamUpdatedMessage built by its Gson adapter, which forwards message type, party,
 * player and team in that order to $AutoValue_CoopTeamUpdatedMessage.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeam;

final class AutoValue_CoopTeamUpdatedMessage extends $AutoValue_CoopTeamUpdatedMessage {
  AutoValue_CoopTeamUpdatedMessage(
      final CoopMessageType messageType,
      final CoopParty party,
      final CoopPlayer player,
      final CoopTeam team) {
    super(messageType, party, player, team);
  }
}
