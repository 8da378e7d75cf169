/*
 * Wrapper exposing one CoopRankedStatsGB$CoopRankedTeamStats under the JSON key "team", with its
 * Gson adapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopRankedStatsGB {

  @SerializedName("team")
  public abstract CoopRankedStatsGB$CoopRankedTeamStats rankedTeamStats();

  public static TypeAdapter<CoopRankedStatsGB> typeAdapter(Gson gson) {
    return new AutoValue_CoopRankedStatsGB$GsonTypeAdapter(gson);
  }
}
