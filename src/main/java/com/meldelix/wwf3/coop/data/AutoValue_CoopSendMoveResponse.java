/*
 * Passes the game tree and the party, in that order, straight to its superclass.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.JsonObject;

final class AutoValue_CoopSendMoveResponse extends $AutoValue_CoopSendMoveResponse {
  AutoValue_CoopSendMoveResponse(
      JsonObject game,
      CoopParty party) {
    super(game, party);
  }
}
