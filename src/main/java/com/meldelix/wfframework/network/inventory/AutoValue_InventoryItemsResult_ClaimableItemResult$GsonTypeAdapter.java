/*
 * Reads and writes InventoryItemsResult$ClaimableItemResult, the element type of the
 * claimable_items list, as a JSON object with keys id and data. The data value is handed to
 * whatever adapter Gson returns for the Data type. read falls back to this adapter's defaults for
 * absent or null keys, skips unknown ones, and returns null for a top-level null.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult$ClaimableItemResult> {

  private final TypeAdapter<Long> idAdapter;
  private final TypeAdapter<InventoryItemsResult$ClaimableItemResult$Data> dataAdapter;
  /**
   * id defaults to 0 because it is a primitive long, while data defaults to null.
   */
  private long id = 0;
  private InventoryItemsResult$ClaimableItemResult$Data data = null;

  public AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter(Gson gson) {
    idAdapter = gson.getAdapter(Long.class);
    dataAdapter = gson.getAdapter(InventoryItemsResult$ClaimableItemResult$Data.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, InventoryItemsResult$ClaimableItemResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("id");
    idAdapter.write(jsonWriter, object.id());
    jsonWriter.name("data");
    dataAdapter.write(jsonWriter, object.data());
    jsonWriter.endObject();
  }

  @Override
  public final InventoryItemsResult$ClaimableItemResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    long id = this.id;
    InventoryItemsResult$ClaimableItemResult$Data data = this.data;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // Skipping null tokens also keeps a null away from the unboxing of idAdapter's Long into the
      // long id, so {"id": null} keeps the default 0.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "id": {
          id = idAdapter.read(jsonReader);
          break;
        }
        case "data": {
          data = dataAdapter.read(jsonReader);
          break;
        }
        default: {
          // Unknown keys are consumed whole, nested values included, so the loop stays aligned on
          // the next name.
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult_ClaimableItemResult(id, data);
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter setDefaultId(long id) {
    this.id = id;
    return this;
  }

  public final AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter setDefaultData(InventoryItemsResult$ClaimableItemResult$Data data) {
    this.data = data;
    return this;
  }

}
