/*
 * Final CoopMovePlayedMessage subclass whose package-private constructor passes the type, party,
 * move and team to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;

final class AutoValue_CoopMovePlayedMessage extends $AutoValue_CoopMovePlayedMessage {
    AutoValue_CoopMovePlayedMessage(
            final CoopMessageType messageType,
            final CoopParty party,
            final CoopMove move,
            final CoopTeamZoom team) {
        super(
        messageType,
        party,
        move,
        team);
    }
}
