/*
 * Supplies the concrete CoopPartyMessage subtype built by the message adapter's read, forwarding
 * party, message type and polling flag to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

final class AutoValue_CoopPartyMessage extends $AutoValue_CoopPartyMessage {
    AutoValue_CoopPartyMessage(CoopParty party, CoopMessageType messageType, Boolean isFromPolling) {
        super(party, messageType, isFromPolling);
    }
}
