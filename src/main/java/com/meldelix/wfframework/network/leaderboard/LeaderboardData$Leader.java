package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class LeaderboardData$Leader {
    @SerializedName("member")
    public abstract long member();

    @SerializedName("score")
    public abstract double score();

    @SerializedName("rank")
    public abstract Long rank();

    public static TypeAdapter<LeaderboardData$Leader> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData_Leader$GsonTypeAdapter(gson);
    }
}
