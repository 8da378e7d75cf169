/*
 * A final package-private subclass whose constructor forwards all eight item fields, from name and
 * amount through expiry time and the meta map, to the superclass in the same order.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_InventoryItemsResult_ClaimableItemResult_Data;

import java.util.Map;

final class AutoValue_InventoryItemsResult_ClaimableItemResult_Data
    extends $AutoValue_InventoryItemsResult_ClaimableItemResult_Data {
  AutoValue_InventoryItemsResult_ClaimableItemResult_Data(
      String name, long amount, String reason, Long end, Integer available, Integer total, Long expiredAt, Map<String, Long> meta) {
    super(name, amount, reason, end, available, total, expiredAt, meta);
  }
}
