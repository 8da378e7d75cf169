/*
 * Reads and writes UseItemWithTileIdsResult.GameData as a JSON object with game_id and
 * intermediate_state, passing each value to an adapter obtained from Gson. A null object writes
 * JSON null, and JSON null reads back as null. While reading, missing keys, JSON nulls and unknown
 * keys leave the configured defaults in place, with game_id defaulting to 0.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UseItemWithTileIdsResult_GameData extends $AutoValue_UseItemWithTileIdsResult_GameData {

  AutoValue_UseItemWithTileIdsResult_GameData(final long gameId, final UseItemWithTileIdsResult.GameData.IntermediateState intermediateState) {
    super(gameId, intermediateState);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData> {

    /**
     * gameId is boxed and unboxed through this Long adapter in both directions.
     */
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState> intermediateStateAdapter;
    /**
     * Because the default is the primitive 0, a response without game_id yields game id 0 unless
     * setDefaultGameId was called.
     */
    private long defaultGameId = 0L;
    private UseItemWithTileIdsResult.GameData.IntermediateState defaultIntermediateState = null;

    public GsonTypeAdapter(final Gson gson) {
      this.longAdapter = gson.getAdapter(Long.class);
      this.intermediateStateAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.IntermediateState.class);
    }

    public GsonTypeAdapter setDefaultGameId(final long defaultGameId) {
      this.defaultGameId = defaultGameId;
      return this;
    }

    public GsonTypeAdapter setDefaultIntermediateState(final UseItemWithTileIdsResult.GameData.IntermediateState defaultIntermediateState) {
      this.defaultIntermediateState = defaultIntermediateState;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UseItemWithTileIdsResult.GameData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("game_id");
      this.longAdapter.write(jsonWriter, object.gameId());
      jsonWriter.name("intermediate_state");
      this.intermediateStateAdapter.write(jsonWriter, object.intermediateState());
      jsonWriter.endObject();
    }

    @Override
    public UseItemWithTileIdsResult.GameData read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long gameId = this.defaultGameId;
      UseItemWithTileIdsResult.GameData.IntermediateState intermediateState = this.defaultIntermediateState;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Skipping JSON nulls here also keeps a null Long from being unboxed into the long gameId,
        // which would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "game_id": {
            gameId = this.longAdapter.read(jsonReader);
            break;
          }
          case "intermediate_state": {
            // The nested object is parsed by the IntermediateState adapter that Gson returns, not
            // in this class.
            intermediateState = this.intermediateStateAdapter.read(jsonReader);
            break;
          }
          default: {
            // The value of any other key is skipped in full, nested content included.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // intermediateState is null when the key was absent and no default was set.
      return new AutoValue_UseItemWithTileIdsResult_GameData(gameId, intermediateState);
    }
  }

}
