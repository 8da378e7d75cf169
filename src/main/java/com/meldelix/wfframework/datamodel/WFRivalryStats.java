/*
 * Gives a rivalry's win, loss and tie counts, its average scores and its name, each bound to a
 * JSON key. typeAdapter hands Gson the adapter for the concrete subclass.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class WFRivalryStats {
    @SerializedName("ties")
    public abstract int ties();

    @SerializedName("wins")
    public abstract int wins();

    @SerializedName("losses")
    public abstract int losses();

    @SerializedName("average_game_score_opponent")
    public abstract double avgOpponentScore();

    @SerializedName("average_game_score_user")
    public abstract double avgUserScore();

    @SerializedName("name")
    public abstract String name();

    public static TypeAdapter<WFRivalryStats> typeAdapter(Gson gson) {
        return new AutoValue_WFRivalryStats$GsonTypeAdapter(gson);
    }

    /**
     * Sum of the three counts: 5 wins, 3 losses and 2 ties give 10.
     */
    public int getPlayedGames() {
        return wins() + losses() + ties();
    }

    public int getWonGames() {
        return wins();
    }
}
