/*
 * Reads and writes a CoopSendMoveResponse as a JSON object with two keys. "assigned_game" is kept
 * as an untyped JsonObject, and "party" is handed to whatever adapter the given Gson has for
 * CoopParty. read() starts both fields from defaults that the two setters change for later reads.
 * It skips unknown keys and leaves a field at its default when its key is missing or null.
 */
package com.meldelix.wwf3.coop.data.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_CoopSendMoveResponse$GsonTypeAdapter extends TypeAdapter<CoopSendMoveResponse> {

  /**
   * The game stays a raw JsonObject tree, so this adapter does not check its contents.
   */
  private final TypeAdapter<JsonObject> gameAdapter;
  private final TypeAdapter<CoopParty> partyAdapter;
  private JsonObject defaultGame = null;
  private CoopParty defaultParty = null;

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter(Gson gson) {
    this.gameAdapter = gson.getAdapter(JsonObject.class);
    this.partyAdapter = gson.getAdapter(CoopParty.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void write(JsonWriter jsonWriter, CoopSendMoveResponse object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("assigned_game");
    gameAdapter.write(jsonWriter, object.game());
    jsonWriter.name("party");
    partyAdapter.write(jsonWriter, object.party());
    jsonWriter.endObject();
  }

  @Override
  @SuppressWarnings("unchecked")
  public CoopSendMoveResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // For example, {"party":null,"x":1} leaves both game and party at their defaults, which are
    // null unless a setter was called.
    JsonObject game = this.defaultGame;
    CoopParty party = this.defaultParty;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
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
    return new AutoValue_CoopSendMoveResponse(game, party);
  }

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter setDefaultGame(JsonObject defaultGame) {
    this.defaultGame = defaultGame;
    return this;
  }

  public AutoValue_CoopSendMoveResponse$GsonTypeAdapter setDefaultParty(CoopParty defaultParty) {
    this.defaultParty = defaultParty;
    return this;
  }
}
