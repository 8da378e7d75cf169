/*
 * Carries the two inputs of the active-item query, an inventory item type and a store subtab, and
 * create builds instances as GetInventoryItemActiveDataImpl.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.GetInventoryItemActiveDataImpl;

public abstract class GetInventoryItemActiveUseCase$GetInventoryItemActiveData {

    public abstract InventoryItemType type();
    public abstract StoreSubtab subtab();

    /**
     * Both arguments go straight to the implementation without any null check.
     */
    public static GetInventoryItemActiveUseCase$GetInventoryItemActiveData create(InventoryItemType type, StoreSubtab subtab) {
        return new GetInventoryItemActiveDataImpl(type, subtab);
    }
}
