/*
 * Move-played coop message that Gson maps to and from JSON, with the message type stored under the
 * "event" key. Both the Gson adapter and the builder start the type as MOVE_PLAYED, so JSON
 * without "event" and freshly built messages both carry that type unless it is set otherwise.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopMove;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopTeamZoom;

public abstract class CoopMovePlayedMessage implements CoopMessage {

  @Override @SerializedName("event") public abstract CoopMessageType messageType();
  @SerializedName("party") public abstract CoopParty party();
  @SerializedName("team") public abstract CoopTeamZoom team();
  @SerializedName("move") public abstract CoopMove move();

  public static TypeAdapter<CoopMovePlayedMessage> typeAdapter(final Gson gson) {
    return new AutoValue_CoopMovePlayedMessage$GsonTypeAdapter(gson)
      .setDefaultMessageType(CoopMessageType.MOVE_PLAYED);
  }

  /**
   * messageType is preset before any caller setter runs, so a later messageType call on the
   * returned builder still replaces it.
   */
  public static CoopMovePlayedMessage$Builder builder() {
    return new $AutoValue_CoopMovePlayedMessage$Builder().messageType(CoopMessageType.MOVE_PLAYED);
  }

}
