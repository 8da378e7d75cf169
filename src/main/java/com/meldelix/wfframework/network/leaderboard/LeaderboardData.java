/*
 * Declares a leaderboard reply: ranked leaders, untyped divisions, a size, and the reset time as
 * both a string and an int timestamp.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class LeaderboardData {
    @SerializedName("leaders")
    public abstract List<LeaderboardData$Leader> leaders();

    @SerializedName("divisions")
    public abstract List<Object> divisions();

    /**
     * size is its own JSON field; nothing here ties it to the length of leaders().
     */
    @SerializedName("size")
    public abstract int size();

    @SerializedName("reset_at")
    public abstract String resetAt();

    @SerializedName("reset_at_timestamp")
    public abstract int resetAtTimestamp();

    public static TypeAdapter<LeaderboardData> typeAdapter(Gson gson) {
        return new AutoValue_LeaderboardData$GsonTypeAdapter(gson);
    }
}
