/*
 * Reads the reply to a sent move, which holds the updated party and the assigned game. The game
 * stays a raw JsonObject for the caller to parse, and without a builder or factory the type
 * adapter is how instances are made.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopSendMoveResponse {

    public static TypeAdapter<CoopSendMoveResponse> typeAdapter(Gson gson) {
        return new AutoValue_CoopSendMoveResponse$GsonTypeAdapter(gson);
    }

    @SerializedName("party")
    public abstract CoopParty party();

    @SerializedName("assigned_game")
    public abstract JsonObject game();
}
