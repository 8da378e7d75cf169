/*
 * Holds a team id and a map from Long ids to CoopTeamStats.CoopStats, serialized as "id" and
 * "members". It is read and written only through the adapter from typeAdapter.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.models.CoopTeamStats;

import java.util.HashMap;

public abstract class CoopRankedStatsGB$CoopRankedTeamStats {

    @SerializedName(value = "id")
    public abstract long id();

    @SerializedName(value = "members")
    public abstract HashMap<Long,CoopTeamStats.CoopStats> members();

    /**
     * Gives Gson the adapter that reads this type from a JSON object with "id" and "members".
     */
    public static TypeAdapter<CoopRankedStatsGB$CoopRankedTeamStats> typeAdapter(Gson gson) {

        return new AutoValue_CoopRankedStatsGB_CoopRankedTeamStats$GsonTypeAdapter(gson);
    }
}
