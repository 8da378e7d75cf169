/*
 * Converts the inner create-game object to and from JSON of the form {"game_data": …}, and leaves
 * the game data itself to the GameData adapter. A read with no non-null "game_data" member falls
 * back to a default that setDefaultGameData can change, so such input still yields an object.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody$CreateGameData> {
    /**
     * Fallback game data for reads that lack a non-null "game_data" member; it starts null.
     */
    private GameData gameData;
    private final TypeAdapter<GameData> gameDataAdapter;
    
    public AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter(final Gson gson) {
        super();
        this.gameData = null;
        // The GameData delegate is resolved once, when this adapter is constructed.
        this.gameDataAdapter = gson.getAdapter(GameData.class);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final CreateGameRequestBody$CreateGameData createGameData) throws IOException {
        if (createGameData == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game_data");
        // Whatever the GameData adapter writes becomes the value of "game_data".
        this.gameDataAdapter.write(jsonWriter, createGameData.gameData());
        jsonWriter.endObject();
    }
    
    @Override
    public CreateGameRequestBody$CreateGameData read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        GameData gameData = this.gameData;
        while (in.hasNext()) {
            final String nextName = in.nextName();
            // A null member is consumed without changing gameData, so {"game_data":null} leaves
            // the default in place.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            }
            else {
                switch (nextName) {
                    case "game_data": {
                        gameData = this.gameDataAdapter.read(in);
                        continue;
                    }
                    default: {
                        // Keys other than game_data are skipped together with their whole value.
                        in.skipValue();
                        continue;
                    }
                }
            }
        }
        in.endObject();
        return new AutoValue_CreateGameRequestBody_CreateGameData(gameData);
    }
    
    /**
     * Affects only reads made after the call and returns this for chaining.
     */
    public AutoValue_CreateGameRequestBody_CreateGameData$GsonTypeAdapter setDefaultGameData(final GameData gameData) {
        this.gameData = gameData;
        return this;
    }
}
