package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * A player's game counts as the stats service reports them.
 */
public class WFUserStats {
    @SerializedName("games_played")
    private int gamesPlayed;

    @SerializedName("games_won")
    private int gamesWon;

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public int getGamesWon() {
        return gamesWon;
    }
}
