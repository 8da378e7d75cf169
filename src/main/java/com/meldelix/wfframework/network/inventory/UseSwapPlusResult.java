package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value read from and written to JSON by its Gson type adapter.
 */
public abstract class UseSwapPlusResult {
    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("game_data")
    public abstract UseSwapPlusResult$GameData gameData();

    public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult$GsonTypeAdapter(gson);
    }
}
