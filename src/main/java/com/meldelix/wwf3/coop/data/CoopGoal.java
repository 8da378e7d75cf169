/*
 * Immutable goal value holding a type and an int, mapped to the JSON keys "type" and "value". Gson
 * reads and writes it through typeAdapter, and builder() returns a new
 * $AutoValue_CoopGoal$Builder.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.CoopGoalType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopGoal {
    @SerializedName("type")
    public abstract CoopGoalType type();

    @SerializedName("value")
    public abstract int value();

    public static TypeAdapter<CoopGoal> typeAdapter(Gson gson) {
        return new AutoValue_CoopGoal$GsonTypeAdapter(gson);
    }

    public static CoopGoal$Builder builder() {
        return new $AutoValue_CoopGoal$Builder();
    }
}
