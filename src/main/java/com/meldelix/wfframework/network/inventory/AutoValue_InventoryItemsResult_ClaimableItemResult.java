/*
 * Final value type built by the claimable-item adapter; it forwards id and data unchanged to
 * BaseClaimableItemResult.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.BaseClaimableItemResult;

final class AutoValue_InventoryItemsResult_ClaimableItemResult extends BaseClaimableItemResult {

  AutoValue_InventoryItemsResult_ClaimableItemResult(
      long id,
      InventoryItemsResult$ClaimableItemResult$Data data) {
    super(id, data);
  }

}
