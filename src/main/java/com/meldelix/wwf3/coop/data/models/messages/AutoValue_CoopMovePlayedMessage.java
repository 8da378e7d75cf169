/*
 * Concrete CoopMovePlayedMessage built by its Gson adapter, which passes message type, party, move
 * and team in that order to $AutoValue_CoopMovePlayedMessage.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

final class AutoValue_CoopMovePlayedMessage extends $AutoValue_CoopMovePlayedMessage {
  AutoValue_CoopMovePlayedMessage(
      final CoopMessageType messageType,
      final CoopParty party,
      final CoopMove move,
      final CoopTeamZoom team) {
    super(messageType, party, move, team);
  }
}
