/*
 * Abstract ZLog value for cooperative game performance that maps its properties to JSON keys
 * through @SerializedName. builder() presets level, filter and partyId, withRawJson derives a
 * variant through toBuilder, and typeAdapter returns the Gson adapter that serializes it.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wwf3.coop.data.CoopParty;

import java.util.List;

public abstract class CoopGamePerfZLog implements ZLog {

  @SerializedName("partyId")
  public abstract Long partyId();

  @SerializedName("tvt_time_between_moves")
  public abstract List<Long> movePlayedIntervals();

  @SerializedName("tvt_num_poll_calls")
  public abstract Integer gwfPollOnPartyCount();

  @Override
  @SerializedName("level")
  public abstract String level();

  @Override
  @SerializedName("gameType")
  public abstract String filter();

  @Override
  public abstract JsonObject jsonValue();

  public CoopGamePerfZLog withRawJson(final JsonObject json) {
    // Returns the result of building from toBuilder() with only jsonValue set to json.
    return toBuilder().jsonValue(json).build();
  }

  abstract CoopGamePerfZLog$Builder toBuilder();

  public static CoopGamePerfZLog$Builder builder() {
    return new $AutoValue_CoopGamePerfZLog$Builder()
        .level("debug")
        .filter("WordPartyGame")
        .partyId(CoopParty.UNDEFINED_PARTY_ID);
  }

  public static TypeAdapter<CoopGamePerfZLog> typeAdapter(final Gson gson) {
    // No defaults are set on this adapter, so the builder presets do not apply to parsed logs.
    return new AutoValue_CoopGamePerfZLog$GsonTypeAdapter(gson);
  }
}
