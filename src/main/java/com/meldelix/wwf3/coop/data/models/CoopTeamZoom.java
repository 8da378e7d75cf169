/*
 * Reads an object whose only field is id; the generated adapter skips any other JSON fields.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopTeamZoom {
    public static TypeAdapter<CoopTeamZoom> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamZoom.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract long id();
}
