/*
 * Package-private final result type that the matching adapter's read builds; its constructor
 * passes both values unchanged to BaseInventoryItemsResult.
 */
package com.meldelix.wfframework.network.inventory;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.BaseInventoryItemsResult;

import java.util.List;

final class AutoValue_InventoryItemsResult extends BaseInventoryItemsResult {

  AutoValue_InventoryItemsResult(
      List<InventoryItemsResult$ClaimableItemResult> claimableItems,
      JsonObject inventoryItemsJson) {
    super(claimableItems, inventoryItemsJson);
  }

}
