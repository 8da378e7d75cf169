/*
 * Match model holding id, goal, team size and create type. It is built through builder() and
 * converted to JSON with the adapter from typeAdapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopGoal;

public abstract class CoopMatchModelGB {
  @SerializedName("match_id")
  public abstract long matchId();

  @SerializedName("goal")
  public abstract CoopGoal goal();

  /**
   * The JSON key full_team_size differs from the accessor name teamSize.
   */
  @SerializedName("full_team_size")
  public abstract int teamSize();

  @SerializedName("create_type")
  public abstract String createType();

  public static CoopMatchModelGB$Builder builder() {
    return new $AutoValue_CoopMatchModelGB$Builder();
  }

  public static TypeAdapter<CoopMatchModelGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopMatchModelGB$GsonTypeAdapter(gson);
  }
}
