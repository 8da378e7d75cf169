/*
 * Concrete CoopBoardMessage built by the Gson adapter and both factory methods, which forwards its
 * four values in order to $AutoValue_CoopBoardMessage.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.JsonObject;
import com.meldelix.wwf3.coop.data.models.CoopParty;

final class AutoValue_CoopBoardMessage extends $AutoValue_CoopBoardMessage {
  AutoValue_CoopBoardMessage(
      final CoopMessageType messageType,
      final JsonObject board,
      final CoopParty party,
      final long assignedBoardId) {
    super(messageType, board, party, assignedBoardId);
  }
}
