/*
 * Outer body for the create-game POST; it nests a CreateGameRequestBody$CreateGameData under the
 * key game, giving JSON shaped as {"game": {"game_data": {...}}}.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CreateGameRequestBody {

    /**
     * Both create paths in WFGameProvider build their body with this and the CreateGameData
     * factory.
     */
    public static CreateGameRequestBody create(CreateGameRequestBody$CreateGameData createGameData){
        return new AutoValue_CreateGameRequestBody(createGameData);
    }

    public static TypeAdapter<CreateGameRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateGameRequestBody$GsonTypeAdapter(gson);
    }

    @SerializedName("game")
    public abstract CreateGameRequestBody$CreateGameData createGameData();

}
