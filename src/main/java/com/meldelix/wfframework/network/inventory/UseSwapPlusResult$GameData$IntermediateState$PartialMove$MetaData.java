package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData {
    public abstract String tileIds();

    public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(gson);
    }
}
