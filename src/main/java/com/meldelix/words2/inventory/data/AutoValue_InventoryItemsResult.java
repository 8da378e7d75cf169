/*
 * A final package-private subclass whose constructor passes the claimable item list and the JSON
 * errors object straight to its superclass.
 */
package com.meldelix.words2.inventory.data;

import com.google.gson.JsonObject;
import com.meldelix.wwf2.free.$AutoValue_InventoryItemsResult;

import java.util.List;

final class AutoValue_InventoryItemsResult extends $AutoValue_InventoryItemsResult {
  AutoValue_InventoryItemsResult(
      List<InventoryItemsResult.ClaimableItemResult> items, JsonObject errors) {
    super(items, errors);
  }
}
