package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class UseSwapPlusResult$GameData {
    @SerializedName("game_id")
    public abstract long gameId();

    @SerializedName("intermediate_state")
    public abstract UseSwapPlusResult$GameData$IntermediateState intermediateState();

    public static TypeAdapter<UseSwapPlusResult$GameData> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter(gson);
    }
}
