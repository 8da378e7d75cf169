/*
 * A final package-private subclass that hands the user id and its Data record unchanged to the
 * superclass constructor, adding no state or behaviour.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_InventoryItemsResult_ClaimableItemResult;

final class AutoValue_InventoryItemsResult_ClaimableItemResult
    extends $AutoValue_InventoryItemsResult_ClaimableItemResult {
  AutoValue_InventoryItemsResult_ClaimableItemResult(
      long userId, InventoryItemsResult.ClaimableItemResult.Data data) {
    super(userId, data);
  }
}
