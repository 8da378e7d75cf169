/*
 * Final CoopBoardMessage subclass that forwards the message type, board, party and assigned board
 * id to its superclass constructor.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.google.gson.JsonObject;

final class AutoValue_CoopBoardMessage extends $AutoValue_CoopBoardMessage {
    /**
     * Package-private, so only code in this package, such as the JSON adapter, can construct it.
     */
    AutoValue_CoopBoardMessage(
            final CoopMessageType messageType,
            final JsonObject board,
            final CoopParty party,
            final long assignedBoardId) {
        super(
        messageType,
        board,
        party,
        assignedBoardId);
    }
}
