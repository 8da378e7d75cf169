/*
 * Converts UseItemWithTileIdsResult to and from a JSON object with the keys product_identifier and
 * game_data, passing the game data to whatever adapter Gson supplies for GameData. Writing emits
 * both keys in that order, or JSON null for a null result. Reading starts from the configured
 * defaults and overwrites only keys that are present and non-null.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UseItemWithTileIdsResult extends $AutoValue_UseItemWithTileIdsResult {

  AutoValue_UseItemWithTileIdsResult(final String productIdentifier, final UseItemWithTileIdsResult.GameData gameData) {
    super(productIdentifier, gameData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult> {

    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<UseItemWithTileIdsResult.GameData> gameDataAdapter;
    /**
     * Both defaults stay null unless set with the chained setters. They fill in for keys missing
     * from the JSON.
     */
    private String defaultProductIdentifier = null;
    private UseItemWithTileIdsResult.GameData defaultGameData = null;

    public GsonTypeAdapter(final Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.gameDataAdapter = gson.getAdapter(UseItemWithTileIdsResult.GameData.class);
    }

    /**
     * Returns this so several defaults can be set in one chain.
     */
    public GsonTypeAdapter setDefaultProductIdentifier(final String defaultProductIdentifier) {
      this.defaultProductIdentifier = defaultProductIdentifier;
      return this;
    }

    public GsonTypeAdapter setDefaultGameData(final UseItemWithTileIdsResult.GameData defaultGameData) {
      this.defaultGameData = defaultGameData;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UseItemWithTileIdsResult object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("product_identifier");
      this.stringAdapter.write(jsonWriter, object.productIdentifier());
      jsonWriter.name("game_data");
      this.gameDataAdapter.write(jsonWriter, object.gameData());
      jsonWriter.endObject();
    }

    @Override
    public UseItemWithTileIdsResult read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String productIdentifier = this.defaultProductIdentifier;
      UseItemWithTileIdsResult.GameData gameData = this.defaultGameData;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, so {"product_identifier": null} keeps the
        // default instead of storing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "product_identifier": {
            productIdentifier = this.stringAdapter.read(jsonReader);
            break;
          }
          case "game_data": {
            gameData = this.gameDataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their value skipped whole, nested objects included, so extra fields
          // do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Either field may still be null here if it was absent and no default was set.
      return new AutoValue_UseItemWithTileIdsResult(productIdentifier, gameData);
    }
  }

}
