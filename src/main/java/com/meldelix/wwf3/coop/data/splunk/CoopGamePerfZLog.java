/*
 * Performance log for a coop party game that holds the intervals between played moves and a
 * poll-call count. Gson serializes it under the keys named in its annotations. Instances come
 * either from builder, which fills in logging defaults, or from the Gson adapter.
 */
package com.meldelix.wwf3.coop.data.splunk;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wwf3.coop.data.models.CoopParty;

import java.util.List;

public abstract class CoopGamePerfZLog implements ZLog {

  @SerializedName("partyId") public abstract Long partyId();
  @SerializedName("tvt_time_between_moves") public abstract List<Long> movePlayedIntervals();
  @SerializedName("tvt_num_poll_calls") public abstract Integer gwfPollOnPartyCount();
  @Override @SerializedName("level") public abstract String level();
  @Override @SerializedName("gameType") public abstract String filter();
  @Override @Nullable public abstract JsonObject jsonValue();

  /**
   * The adapter has no defaults, so when JSON lacks the level, gameType or partyId key, that value
   * stays null instead of taking builder's presets.
   */
  public static TypeAdapter<CoopGamePerfZLog> typeAdapter(final Gson gson) {
    return new AutoValue_CoopGamePerfZLog$GsonTypeAdapter(gson);
  }

  abstract CoopGamePerfZLog$Builder toBuilder();

  /**
   * Returns a log rebuilt through toBuilder with only jsonValue replaced; the Gson adapter never
   * reads or writes this value.
   */
  public CoopGamePerfZLog withRawJson(final JsonObject jsonValue) {
    return toBuilder().jsonValue(jsonValue).build();
  }

  /**
   * Presets level "debug", filter "WordPartyGame" and partyId CoopParty.UNDEFINED_PARTY_ID; later
   * setter calls replace any of them.
   */
  public static CoopGamePerfZLog$Builder builder() {
    return new $AutoValue_CoopGamePerfZLog$Builder()
      .level("debug")
      .filter("WordPartyGame")
      .partyId(CoopParty.UNDEFINED_PARTY_ID);
  }

}
