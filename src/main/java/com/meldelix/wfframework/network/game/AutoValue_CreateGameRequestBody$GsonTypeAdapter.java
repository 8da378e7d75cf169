/*
 * Converts the create-game request to and from JSON of the form {"game": …}, and hands the inner
 * value to the Gson adapter for the game data type. A read starts from a default that
 * setDefaultCreateGameData can set, so a body with no usable "game" key still produces a request
 * object.
 */
package com.meldelix.wfframework.network.game;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CreateGameRequestBody$GsonTypeAdapter extends TypeAdapter<CreateGameRequestBody> {
    /**
     * Value used for the game data when a read finds no non-null "game" member; it starts null.
     */
    private CreateGameRequestBody$CreateGameData createGameData;
    private final TypeAdapter<CreateGameRequestBody$CreateGameData> createGameDataAdapter;
    
    public AutoValue_CreateGameRequestBody$GsonTypeAdapter(final Gson gson) {
        super();
        this.createGameData = null;
        // The delegate adapter is looked up once, at construction, from the Gson instance passed
        // in.
        this.createGameDataAdapter = gson.getAdapter(CreateGameRequestBody$CreateGameData.class);
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final CreateGameRequestBody createGameRequestBody) throws IOException {
        if (createGameRequestBody == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("game");
        // The shape of the inner object is decided entirely by the delegate adapter.
        this.createGameDataAdapter.write(jsonWriter, createGameRequestBody.createGameData());
        jsonWriter.endObject();
    }
    
    @Override
    public CreateGameRequestBody read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        in.beginObject();
        CreateGameRequestBody$CreateGameData createGameData = this.createGameData;
        while (in.hasNext()) {
            final String nextName = in.nextName();
            // A null-valued member is consumed and leaves the current value in place, so
            // {"game":null} yields the default rather than an explicit null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            }
            else {
                switch (nextName) {
                    case "game": {
                        createGameData = this.createGameDataAdapter.read(in);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped whole, including any nested objects.
                        in.skipValue();
                        continue;
                    }
                }
            }
        }
        in.endObject();
        return new AutoValue_CreateGameRequestBody(createGameData);
    }
    
    /**
     * Changes the default for later reads only and returns this for chaining.
     */
    public AutoValue_CreateGameRequestBody$GsonTypeAdapter setDefaultCreateGameData(final CreateGameRequestBody$CreateGameData createGameData) {
        this.createGameData = createGameData;
        return this;
    }
}
