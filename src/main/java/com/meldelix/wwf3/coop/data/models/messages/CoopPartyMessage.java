/*
 * Party coop message that Gson maps to the JSON keys "event", "party" and "isFromPolling". Values
 * come from create, from the bare builder or from the Gson adapter. setIsFromPolling produces a
 * changed message by going through toBuilder.
 */
package com.meldelix.wwf3.coop.data.models.messages;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopParty;

public abstract class CoopPartyMessage implements CoopMessage {

  @Override @SerializedName("event") public abstract CoopMessageType messageType();
  @SerializedName("party") public abstract CoopParty party();
  @SerializedName("isFromPolling") @Nullable public abstract Boolean isFromPolling();

  /**
   * When reading, a missing "event" key gives the type PARTY_DATA_SYNC, and a missing
   * "isFromPolling" key gives false.
   */
  public static TypeAdapter<CoopPartyMessage> typeAdapter(final Gson gson) {
    return new AutoValue_CoopPartyMessage$GsonTypeAdapter(gson)
      .setDefaultMessageType(CoopMessageType.PARTY_DATA_SYNC)
      .setDefaultIsFromPolling(false);
  }

  abstract CoopPartyMessage$Builder toBuilder();

  /**
   * The result is rebuilt through toBuilder with only isFromPolling replaced, so callers must use
   * the returned message.
   */
  public CoopPartyMessage setIsFromPolling(final boolean isFromPolling) {
    return toBuilder().isFromPolling(isFromPolling).build();
  }

  /**
   * Unlike the bare builder, which presets nothing, create always sets isFromPolling to false and
   * takes the message type from the caller.
   */
  public static CoopPartyMessage create(final CoopParty party, final CoopMessageType messageType) {
    return builder()
      .party(party)
      .messageType(messageType)
      .isFromPolling(false)
      .build();
  }

  public static CoopPartyMessage$Builder builder() {
    return new $AutoValue_CoopPartyMessage$Builder();
  }

}
