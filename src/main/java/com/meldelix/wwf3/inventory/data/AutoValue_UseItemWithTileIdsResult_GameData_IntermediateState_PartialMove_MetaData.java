/*
 * Reads and writes partial-move metadata as a JSON object whose single key, tile_ids, holds a
 * string. The nested adapter seeds each read with a default tile-ids value that setDefaultTileIds
 * can change. A JSON null or a missing key leaves that default, and other keys are skipped. On
 * write, a null object becomes a JSON null and tile_ids is always written.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.BasePartialMoveMetaData;

import java.io.IOException;

final class AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData extends BasePartialMoveMetaData {
  AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData(
      String tileIds) {
    super(tileIds);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData> {
    private final TypeAdapter<String> tileIdsAdapter;

    /**
     * Starts as null and is shared by every read on this adapter instance.
     */
    private String tileIds = null;

    public GsonTypeAdapter(Gson gson) {
      this.tileIdsAdapter = gson.getAdapter(String.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("tile_ids");
      tileIdsAdapter.write(jsonWriter, object.tileIds());
      jsonWriter.endObject();
    }

    @Override
    public UseItemWithTileIdsResult.GameData.IntermediateState.PartialMove.MetaData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The default is copied into a local so that reading never changes it.
      String tileIds = this.tileIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and treated like an absent key, so {"tile_ids": null}
        // yields the default value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "tile_ids": {
            tileIds = tileIdsAdapter.read(jsonReader);
            break;
          }
          // Any other key, such as {"x":1}, is skipped and does not affect the result.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {} yields the default, which is null unless setDefaultTileIds was called.
      return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData(tileIds);
    }

    public GsonTypeAdapter setDefaultTileIds(String tileIds) {
      this.tileIds = tileIds;
      return this;
    }
  }
}
