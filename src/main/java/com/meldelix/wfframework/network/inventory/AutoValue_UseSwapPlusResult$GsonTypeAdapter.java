/*
 * Converts UseSwapPlusResult to and from a JSON object with keys product_identifier and game_data,
 * handing game_data to Gson's adapter for UseSwapPlusResult$GameData. read begins from defaults
 * set through the chained setters and leaves a field at its default when its key is absent or
 * null. It skips unknown keys and returns an AutoValue_UseSwapPlusResult, and a top-level null
 * reads as null.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult> {

  private final TypeAdapter<String> productIdentifierAdapter;
  private final TypeAdapter<UseSwapPlusResult$GameData> gameDataAdapter;
  /**
   * Both defaults start null, so with no setter called an empty object {} reads as a result with
   * both values null.
   */
  private String productIdentifier = null;
  private UseSwapPlusResult$GameData gameData = null;

  public AutoValue_UseSwapPlusResult$GsonTypeAdapter(Gson gson) {
    productIdentifierAdapter = gson.getAdapter(String.class);
    gameDataAdapter = gson.getAdapter(UseSwapPlusResult$GameData.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, UseSwapPlusResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    // For a non-null object both keys are always written in this order, and null values go to the
    // field adapters as they are.
    jsonWriter.beginObject();
    jsonWriter.name("product_identifier");
    productIdentifierAdapter.write(jsonWriter, object.productIdentifier());
    jsonWriter.name("game_data");
    gameDataAdapter.write(jsonWriter, object.gameData());
    jsonWriter.endObject();
  }

  @Override
  public final UseSwapPlusResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // The locals keep each read independent of earlier ones. A default set by setDefaultGameData
    // is handed to every result lacking game_data, and it is not copied.
    String productIdentifier = this.productIdentifier;
    UseSwapPlusResult$GameData gameData = this.gameData;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "product_identifier": {
          productIdentifier = productIdentifierAdapter.read(jsonReader);
          break;
        }
        case "game_data": {
          gameData = gameDataAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_UseSwapPlusResult(productIdentifier, gameData);
  }

  public final AutoValue_UseSwapPlusResult$GsonTypeAdapter setDefaultProductIdentifier(String productIdentifier) {
    this.productIdentifier = productIdentifier;
    return this;
  }

  public final AutoValue_UseSwapPlusResult$GsonTypeAdapter setDefaultGameData(UseSwapPlusResult$GameData gameData) {
    this.gameData = gameData;
    return this;
  }

}
