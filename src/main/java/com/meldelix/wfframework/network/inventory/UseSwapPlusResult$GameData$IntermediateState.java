/*
 * Declares an intermediate game state: a move index, a user id, and a list of partial moves.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState {
    public abstract int moveIndex();

    /**
     * userId is an int here, while the game id in UseSwapPlusResult$GameData is a long.
     */
    public abstract int userId();

    public abstract List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves();

    public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData_IntermediateState$GsonTypeAdapter(gson);
    }
}
