/*
 * Converts InventoryItemsResult to and from a JSON object with keys claimable_items and
 * inventory_items, handing each value to an adapter that Gson supplies. read starts each field
 * from a settable default, skips explicit nulls and unknown keys, and builds an
 * AutoValue_InventoryItemsResult. write emits both keys in that fixed order.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_InventoryItemsResult$GsonTypeAdapter extends TypeAdapter<InventoryItemsResult> {

  private final TypeAdapter<List<InventoryItemsResult$ClaimableItemResult>> claimableItemsAdapter;
  private final TypeAdapter<JsonObject> inventoryItemsJsonAdapter;
  /**
   * These are the fallback values read uses when a key is absent or null. Both start null and
   * change only through the chained setters below, and the same instance goes into every result
   * that lacks the key.
   */
  private List<InventoryItemsResult$ClaimableItemResult> claimableItems = null;
  private JsonObject inventoryItemsJson = null;

  public AutoValue_InventoryItemsResult$GsonTypeAdapter(Gson gson) {
    // A parameterized TypeToken keeps the list's element type. The raw cast is needed because
    // getParameterized yields a wildcard token.
    claimableItemsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, InventoryItemsResult$ClaimableItemResult.class));
    inventoryItemsJsonAdapter = gson.getAdapter(JsonObject.class);
  }

  @Override
  public final void write(JsonWriter jsonWriter, InventoryItemsResult object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("claimable_items");
    claimableItemsAdapter.write(jsonWriter, object.claimableItems());
    jsonWriter.name("inventory_items");
    inventoryItemsJsonAdapter.write(jsonWriter, object.inventoryItemsJson());
    jsonWriter.endObject();
  }

  @Override
  public final InventoryItemsResult read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    // Copying the defaults into locals keeps read from altering the adapter's own fields, so each
    // call starts from the configured defaults.
    List<InventoryItemsResult$ClaimableItemResult> claimableItems = this.claimableItems;
    JsonObject inventoryItemsJson = this.inventoryItemsJson;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      // An explicit null keeps the current value, so {"inventory_items": null} yields the default.
      // With a repeated key, the last non-null value wins.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        continue;
      }
      switch (_name) {
        case "claimable_items": {
          claimableItems = claimableItemsAdapter.read(jsonReader);
          break;
        }
        case "inventory_items": {
          inventoryItemsJson = inventoryItemsJsonAdapter.read(jsonReader);
          break;
        }
        default: {
          jsonReader.skipValue();
          break;
        }
      }
    }
    jsonReader.endObject();
    return new AutoValue_InventoryItemsResult(claimableItems, inventoryItemsJson);
  }

  public final AutoValue_InventoryItemsResult$GsonTypeAdapter setDefaultClaimableItems(List<InventoryItemsResult$ClaimableItemResult> claimableItems) {
    this.claimableItems = claimableItems;
    return this;
  }

  public final AutoValue_InventoryItemsResult$GsonTypeAdapter setDefaultInventoryItemsJson(JsonObject inventoryItemsJson) {
    this.inventoryItemsJson = inventoryItemsJson;
    return this;
  }

}
