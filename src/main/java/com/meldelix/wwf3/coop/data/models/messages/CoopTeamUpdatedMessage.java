/*
 * Team-updated coop message that Gson serializes with the player under the "user" key and the
 * message type under "event".
 */
package com.meldelix.wwf3.coop.data.models.messages;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopParty;
import com.meldelix.wwf3.coop.data.models.CoopPlayer;
import com.meldelix.wwf3.coop.data.models.CoopTeam;

public abstract class CoopTeamUpdatedMessage implements CoopMessage {

  @Override @SerializedName("event") public abstract CoopMessageType messageType();
  @SerializedName("user") public abstract CoopPlayer player();
  @SerializedName("party") public abstract CoopParty party();
  @SerializedName("team") public abstract CoopTeam team();

  public static TypeAdapter<CoopTeamUpdatedMessage> typeAdapter(final Gson gson) {
    // This adapter sets no defaults, so any key missing from the JSON leaves that value null,
    // unlike the move-played and party adapters; builder() likewise presets no message type.
    return new AutoValue_CoopTeamUpdatedMessage$GsonTypeAdapter(gson);
  }

  public static CoopTeamUpdatedMessage$Builder builder() {
    return new $AutoValue_CoopTeamUpdatedMessage$Builder();
  }

}
