/*
 * Reads and writes UseSwapPlusResult$GameData as a JSON object with keys game_id and
 * intermediate_state, handing the nested value to Gson's adapter for the IntermediateState type.
 * Parsing starts from the adapter's defaults, keeps them for absent or null keys and ignores other
 * keys. It ends by building an AutoValue_UseSwapPlusResult_GameData.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult$GameData> {

  private final TypeAdapter<Long> gameIdAdapter;
  private final TypeAdapter<UseSwapPlusResult$GameData$IntermediateState> intermediateStateAdapter;
  /**
   * gameId is a primitive long, so its default is 0 rather than null, and an object with
   * intermediate_state but no game_id yields gameId 0.
   */
  private long gameId = 0;
  private UseSwapPlusResult$GameData$IntermediateState intermediateState = null;

  public AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter(Gson gson) {
    gameIdAdapter = gson.getAdapter(Long.class);
    intermediateStateAdapter = gson.getAdapter(UseSwapPlusResult$GameData$IntermediateState.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, UseSwapPlusResult$GameData object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("game_id");
    // The long gameId is boxed to pass through the Long adapter.
    gameIdAdapter.write(jsonWriter, object.gameId());
    jsonWriter.name("intermediate_state");
    intermediateStateAdapter.write(jsonWriter, object.intermediateState());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult$GameData read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long gameId = this.gameId;
    UseSwapPlusResult$GameData$IntermediateState intermediateState = this.intermediateState;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping null tokens keeps a null game_id from reaching the unboxing into the long gameId,
      // so {"game_id": null} leaves gameId at its default.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "game_id": {
          gameId = gameIdAdapter.read(jsonReader);
          break;
        }
        case "intermediate_state": {
          intermediateState = intermediateStateAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult_GameData(gameId, intermediateState);
  }

  /**
   * Each setter changes a default for all later reads on this instance and returns the instance
   * for chaining.
   */
  public final AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter setDefaultGameId(long gameId) {
    this.gameId = gameId;
    return this;
  }

  public final AutoValue_UseSwapPlusResult_GameData$GsonTypeAdapter setDefaultIntermediateState(UseSwapPlusResult$GameData$IntermediateState intermediateState) {
    this.intermediateState = intermediateState;
    return this;
  }

}
