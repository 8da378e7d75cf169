package com.meldelix.words2.inventory.data;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.toybox.utils.DateUtils;

import javax.inject.Inject;

/**
 * Turns stored inventory rows into InventoryItems and back; the item type comes from the key.
 */
public class InventoryItemMapper {

    @Inject
    public InventoryItemMapper() {
    }

    public InventoryItem transform(InventoryItemDatabaseEntity entity) {
        return InventoryItem.create(entity.getKey(), entity.getQuantity(), entity.getExpiry(),
                InventoryItemType.fromKey(entity.getKey()));
    }

    public InventoryItemDatabaseEntity transform(InventoryItem item) {
        return new InventoryItemDatabaseEntity(item.key(), item.quantity(), DateUtils.dateToISO8601(item.expiry()));
    }
}
