/*
 * Converts CoopMatchStateGB to and from a JSON object with the single key state, whose value
 * Gson's adapter for CoopGameState handles. read returns null for a JSON null. Otherwise it starts
 * from the configurable default state, replaces it only when state holds a non-null value, and
 * discards every other key.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf3.coop.data.models.CoopGameState;

import java.io.IOException;

public final class AutoValue_CoopMatchStateGB$GsonTypeAdapter extends TypeAdapter<CoopMatchStateGB> {
  private final TypeAdapter<CoopGameState> stateAdapter;
  private CoopGameState defaultState = null;

  public AutoValue_CoopMatchStateGB$GsonTypeAdapter(Gson gson) {
    this.stateAdapter = gson.getAdapter(CoopGameState.class);
  }

  public void write(JsonWriter jsonWriter, CoopMatchStateGB object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("state");
    this.stateAdapter.write(jsonWriter, object.state());
    jsonWriter.endObject();
  }

  public CoopMatchStateGB read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    CoopGameState state = this.defaultState;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A present but null state, such as {"state":null}, keeps the default, so the result holds
      // null unless setDefaultState was called earlier.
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
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopMatchStateGB(state);
  }

  /**
   * This affects only reads that start after the call, and the same object goes into every result
   * whose input lacks state.
   */
  public AutoValue_CoopMatchStateGB$GsonTypeAdapter setDefaultState(CoopGameState defaultState) {
    this.defaultState = defaultState;
    return this;
  }
}
