/*
 * Abstract model for a claimable item, made of a numeric id and a nested data object, with a
 * factory for its Gson adapter.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class InventoryItemsResult$ClaimableItemResult {

    public static TypeAdapter<InventoryItemsResult$ClaimableItemResult> typeAdapter(Gson gson) {
        return new AutoValue_InventoryItemsResult_ClaimableItemResult$GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract InventoryItemsResult$ClaimableItemResult$Data data();

}
