/*
 * An abstract value type describing an inventory item by key, quantity, expiry date and item type.
 * Its static create factory builds the concrete AutoValue_InventoryItem from those four values.
 */
package com.meldelix.words2.inventory.data;


import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.AutoValue_InventoryItem;

import java.util.Date;

public abstract class InventoryItem {

    public static InventoryItem create(String itemKey, long count, Date expiration, InventoryItemType itemType) {
        return new AutoValue_InventoryItem(itemKey, count, expiration, itemType);
    }

    public abstract String key();

    public abstract long quantity();

    public abstract Date expiry();

    public abstract InventoryItemType type();
}
