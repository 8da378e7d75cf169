/*
 * Holds a CoopSendMoveResponse built from a game JsonObject and a CoopParty, passed to its
 * superclass.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.JsonObject;

final class AutoValue_CoopSendMoveResponse extends $AutoValue_CoopSendMoveResponse {

    AutoValue_CoopSendMoveResponse(
            final JsonObject game,
            final CoopParty party) {
        super(game, party);
    }

}
