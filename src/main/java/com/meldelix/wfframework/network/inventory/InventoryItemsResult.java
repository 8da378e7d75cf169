/*
 * Abstract model of the inventory response: the raw inventory_items object, kept as an untyped
 * JsonObject, and a typed list of claimable items.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract public class InventoryItemsResult {

    public static TypeAdapter<InventoryItemsResult> typeAdapter(Gson gson) {
        return new AutoValue_InventoryItemsResult$GsonTypeAdapter(gson);
    }

    @SerializedName("inventory_items")
    public abstract JsonObject inventoryItemsJson();

    @SerializedName("claimable_items")
    public abstract List<InventoryItemsResult$ClaimableItemResult> claimableItems();
}
