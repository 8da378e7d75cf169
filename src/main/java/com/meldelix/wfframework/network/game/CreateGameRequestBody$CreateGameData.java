/*
 * Wraps one GameData as the inner object of a create-game request, written under the key game_data
 * by the adapter that typeAdapter returns.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CreateGameRequestBody$CreateGameData{
        /**
         * WFGameProvider passes GameData here after setting its language.
         */
        public static CreateGameRequestBody$CreateGameData create(GameData gameData) {
            return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
        }

        public static TypeAdapter<CreateGameRequestBody$CreateGameData> typeAdapter(Gson gson) {
            return new AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter(gson);
        }

        @SerializedName("game_data")
        public abstract GameData gameData();
    }
