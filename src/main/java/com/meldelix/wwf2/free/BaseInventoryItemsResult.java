/*
 * Wraps an inventory response as a list of claimable items plus the raw inventory JSON object,
 * with equals, hashCode and toString built from those two fields. Equality delegates to
 * List.equals, which compares elements in order, and to JsonObject.equals, which compares members
 * by value.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import java.util.List;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of InventoryItemsResult, compared and printed by value.
 */
public abstract class BaseInventoryItemsResult extends InventoryItemsResult {
  /**
   * The list reference is kept as given, so equality and hash follow its current contents; the
   * same items in another order do not compare equal.
   */
  private final List<InventoryItemsResult$ClaimableItemResult> claimableItems;
  /**
   * JsonObject is Gson's tree form of the data; it is kept unparsed, and toString prints it as
   * JSON text.
   */
  private final JsonObject inventoryItemsJson;

  public BaseInventoryItemsResult(List<InventoryItemsResult$ClaimableItemResult> claimableItems, JsonObject inventoryItemsJson) {
    this.claimableItems = claimableItems;
    this.inventoryItemsJson = inventoryItemsJson;
  }

  @Override
  public List<InventoryItemsResult$ClaimableItemResult> claimableItems() {
    return claimableItems;
  }

  @Override
  public JsonObject inventoryItemsJson() {
    return inventoryItemsJson;
  }

  @Override
  public String toString() {
    return "InventoryItemsResult{"
        + "claimableItems=" + claimableItems
        + ", inventoryItemsJson=" + inventoryItemsJson
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult) {
      InventoryItemsResult that = (InventoryItemsResult) o;
      return (this.claimableItems == null ? that.claimableItems() == null : this.claimableItems.equals(that.claimableItems()))
          && (this.inventoryItemsJson == null ? that.inventoryItemsJson() == null : this.inventoryItemsJson.equals(that.inventoryItemsJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // List.hashCode combines each element's hash, so every ClaimableItemResult's own hashCode
    // contributes to this value.
    h ^= (claimableItems == null) ? 0 : claimableItems.hashCode();
    h *= 1000003;
    h ^= (inventoryItemsJson == null) ? 0 : inventoryItemsJson.hashCode();
    return h;
  }
}
