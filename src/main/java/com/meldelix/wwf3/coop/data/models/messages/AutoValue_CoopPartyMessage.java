/*
 * Concrete CoopPartyMessage built by its Gson adapter, which forwards party, message type and
 * isFromPolling to $AutoValue_CoopPartyMessage.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.meldelix.wwf3.coop.data.models.CoopParty;

final class AutoValue_CoopPartyMessage extends $AutoValue_CoopPartyMessage {
  AutoValue_CoopPartyMessage(
      final CoopParty party,
      final CoopMessageType messageType,
      final Boolean isFromPolling) {
    super(party, messageType, isFromPolling);
  }
}
