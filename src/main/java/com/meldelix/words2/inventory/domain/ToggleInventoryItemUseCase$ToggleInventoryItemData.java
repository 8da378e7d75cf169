/*
 * Carries the three arguments of an inventory toggle: the static factory stores an item type,
 * product and store subtab in a ToggleInventoryItemDataValue, and the abstract accessors read them
 * back.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.ToggleInventoryItemDataValue;

public abstract class ToggleInventoryItemUseCase$ToggleInventoryItemData {
    public static ToggleInventoryItemUseCase$ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab subtab) {
        return new ToggleInventoryItemDataValue(type, product, subtab);
    }

    public abstract InventoryItemType type();

    public abstract Product product();

    public abstract StoreSubtab subtab();
}
