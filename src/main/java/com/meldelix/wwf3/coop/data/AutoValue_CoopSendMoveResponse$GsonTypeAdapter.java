/*
 * Converts a send-move response to and from a JSON object with two entries. The assigned game is
 * kept as an untyped JsonObject tree, and the party is decoded through whatever adapter Gson
 * supplies for CoopParty. Reading falls back to the instance default for an absent or null key,
 * skips other keys, and builds the result positionally.
 */
package com.meldelix.wwf3.coop.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopSendMoveResponse$GsonTypeAdapter extends TypeAdapter<CoopSendMoveResponse> {

  private final TypeAdapter<JsonObject> gameAdapter;

  private final TypeAdapter<CoopParty> partyAdapter;

  /**
   * Both defaults start null, so a response missing either key gets null for that field unless a
   * setter supplied a value before the read.
   */
  private JsonObject defaultGame = null;
  private CoopParty defaultParty = null;

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter(Gson gson) {
    this.gameAdapter = gson.getAdapter(JsonObject.class);
    this.partyAdapter = gson.getAdapter(CoopParty.class);
  }

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter setDefaultGame(JsonObject defaultGame) {
    this.defaultGame = defaultGame;
    return this;
  }

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, CoopSendMoveResponse object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    // The game field uses the key assigned_game rather than its own name, and read looks for the
    // same key.
    jsonWriter.name("assigned_game");
    this.gameAdapter.write(jsonWriter, object.game());
    jsonWriter.name("party");
    this.partyAdapter.write(jsonWriter, object.party());
    jsonWriter.endObject();
  }

  @SuppressWarnings("unchecked")
  @Override
  public CoopSendMoveResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    JsonObject game = defaultGame;
    CoopParty party = defaultParty;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // A null value is consumed and leaves the default in place instead of clearing it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "assigned_game": {
          game = gameAdapter.read(jsonReader);
          break;
        }
        case "party": {
          party = partyAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_CoopSendMoveResponse(
        game,
        party);
  }

}
