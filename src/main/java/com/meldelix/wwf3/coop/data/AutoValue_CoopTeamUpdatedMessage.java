/*
 * Concrete final subclass that read creates; it forwards the four message fields unchanged and in
 * order to the superclass constructor.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

final class AutoValue_CoopTeamUpdatedMessage extends $AutoValue_CoopTeamUpdatedMessage {

  AutoValue_CoopTeamUpdatedMessage(
      CoopMessageType messageType,
      CoopParty party,
      CoopPlayer player,
      CoopTeam team) {
    super(messageType, party, player, team);
  }
}
