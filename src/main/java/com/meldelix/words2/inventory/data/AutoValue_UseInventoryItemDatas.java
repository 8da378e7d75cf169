/*
 * A final package-private subclass that passes the list of item-use entries directly to its
 * superclass constructor.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseInventoryItemDatas;

import java.util.List;

final class AutoValue_UseInventoryItemDatas extends $AutoValue_UseInventoryItemDatas {
  AutoValue_UseInventoryItemDatas(List<UseInventoryItemDatas.UseInventoryItemData> inventory) {
    super(inventory);
  }
}
