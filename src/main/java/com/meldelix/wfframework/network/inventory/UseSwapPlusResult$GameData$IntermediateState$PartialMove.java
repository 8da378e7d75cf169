/*
 * Declares one partial move: its type, its creation time as a long, its id, a board checksum as an
 * int, and nested metadata.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove {
    public abstract String type();

    public abstract long createdAt();

    public abstract String partialMoveId();

    public abstract int boardChecksum();

    public abstract UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData();

    public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove$GsonTypeAdapter(gson);
    }
}
