/*
 * Final value type that the Data adapter's read builds; it passes all six values, in the same
 * order and unchanged, to the BaseClaimableItemResultData constructor.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.BaseClaimableItemResultData;

import java.util.Map;

final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data extends BaseClaimableItemResultData {

  AutoValue_InventoryItemsResult_ClaimableItemResult_Data(
      String packageIdentifier,
      long productId,
      String claimType,
      Long recipientId,
      Long senderId,
      Map<String, Long> coinProducts) {
    super(packageIdentifier, productId, claimType, recipientId, senderId, coinProducts);
  }

}
