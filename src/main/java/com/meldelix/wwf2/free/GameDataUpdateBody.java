package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Body of the game data update: the changed values under "game_data".
 */
public class GameDataUpdateBody {
    @SerializedName("game_data")
    final Map<String, String> gameData;

    public GameDataUpdateBody(Map<String, String> gameData) {
        this.gameData = gameData;
    }
}
