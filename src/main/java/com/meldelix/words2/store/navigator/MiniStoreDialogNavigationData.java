/*
 * Describes which item the mini store should show and, optionally, the item whose mini store led
 * there. A cancel can step back to that earlier item.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.MiniStoreDialogNavigationValue;

public abstract class MiniStoreDialogNavigationData {

    public static MiniStoreDialogNavigationData create(InventoryItemType itemType, InventoryItemType fromItemType) {
        return new MiniStoreDialogNavigationValue(itemType, fromItemType);
    }

    public abstract InventoryItemType toItemType();

    /**
     * Null when there is no earlier item; a decline then closes the flow.
     */
    @Nullable
    public abstract InventoryItemType fromItemType();
}
