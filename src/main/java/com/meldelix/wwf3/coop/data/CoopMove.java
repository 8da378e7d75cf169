/*
 * Immutable record of one move, holding its id, game id, user id and points under the JSON keys
 * "id", "game_id", "user_id" and "points". typeAdapter supplies the Gson adapter and builder() the
 * concrete builder.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CoopMove {
    @SerializedName("id")
    public abstract long id();

    @SerializedName("game_id")
    public abstract long gameId();

    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("points")
    public abstract Integer points();

    public static TypeAdapter<CoopMove> typeAdapter(Gson gson) {
        return new AutoValue_CoopMove$GsonTypeAdapter(gson);
    }

    public static CoopMove$Builder builder() {
        return new $AutoValue_CoopMove$Builder();
    }
}
