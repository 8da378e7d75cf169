/*
 * Converts a partial move's metadata, which holds a single tile_ids string, between JSON and its
 * model object. On write it emits an object with one key. On read it starts from a default (null
 * unless set), takes tile_ids when that key is present and not null, skips any other key and
 * builds the concrete class. For example, {"tile_ids": "4,7", "x": 1} yields tileIds "4,7", and {}
 * yields the default.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter extends TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData> {
  /**
   * Used when tile_ids is missing or null in the JSON.
   */
  private String defaultTileIds = null;

  private final TypeAdapter<String> tileIdsAdapter;

  public AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(Gson gson) {
    this.tileIdsAdapter = gson.getAdapter(String.class);
  }

  @Override
  public final void write(JsonWriter writer, UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData object) throws IOException {
    // A null metadata object is written as JSON null.
    if (object == null) {
      writer.nullValue();
      return;
    }
    writer.beginObject();
    writer.name("tile_ids");
    tileIdsAdapter.write(writer, object.tileIds());
    writer.endObject();
  }

  @Override
  public final UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData read(JsonReader reader) throws IOException {
    // A JSON null in place of the whole metadata object gives a null result.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    reader.beginObject();
    String tileIds = this.defaultTileIds;
    while (reader.hasNext()) {
      String _name = reader.nextName();
      // An explicit null leaves tileIds at its default.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        continue;
      }
      switch (_name) {
        case "tile_ids": {
          tileIds = tileIdsAdapter.read(reader);
          break;
        }
        default: {
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(tileIds);
  }

  /**
   * The setter returns this for chaining and changes only reads made afterwards.
   */
  public final AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter setDefaultTileIds(String defaultTileIds) {
    this.defaultTileIds = defaultTileIds;
    return this;
  }
}
