/*
 * A final subclass whose constructor forwards the item key, item count, game id and resync flag to
 * the superclass in that order and adds nothing else.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseInventoryItemDatas_UseInventoryItemData;

final class AutoValue_UseInventoryItemDatas_UseInventoryItemData
    extends $AutoValue_UseInventoryItemDatas_UseInventoryItemData {
  AutoValue_UseInventoryItemDatas_UseInventoryItemData(
      String itemKey, int itemCount, long gameId, boolean resyncNeeded) {
    super(itemKey, itemCount, gameId, resyncNeeded);
  }
}
