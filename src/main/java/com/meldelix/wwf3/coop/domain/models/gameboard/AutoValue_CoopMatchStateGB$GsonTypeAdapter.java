/*
 * Converts CoopMatchStateGB to and from a JSON object whose only recognised key is state,
 * delegating the value to Gson's adapter for CoopGameState. Reading starts from defaultState,
 * replaces it when state is present and non-null, and skips any other key.
 */
package com.meldelix.wwf3.coop.domain.models.gameboard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopGameState;

import java.io.IOException;

public final class AutoValue_CoopMatchStateGB$GsonTypeAdapter extends TypeAdapter<CoopMatchStateGB> {

  private final TypeAdapter<CoopGameState> stateAdapter;
  /**
   * Used as the state when the key is missing or null; it starts null and is changed with
   * setDefaultState, which returns the adapter for chaining.
   */
  private CoopGameState defaultState = null;

  public AutoValue_CoopMatchStateGB$GsonTypeAdapter(Gson gson) {
    this.stateAdapter = gson.getAdapter(CoopGameState.class);
  }

  public AutoValue_CoopMatchStateGB$GsonTypeAdapter setDefaultState(CoopGameState defaultState) {
    this.defaultState = defaultState;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopMatchStateGB object) throws IOException {
    // A null model becomes JSON null and reads back as null.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("state");
    stateAdapter.write(jsonWriter, object.state());
    jsonWriter.endObject();
  }

  @Override
  public CoopMatchStateGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopGameState state = defaultState;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // For example, {"state":null,"other":1} yields a model whose state is defaultState.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "state": {
          state = stateAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopMatchStateGB(state);
  }
}
