/*
 * One step of an inventory-use chain. It maps the current quantity to an Observable<Boolean> by
 * calling InventoryManager.checkAndConsumeItem with the bound manager, the checkInventory flag and
 * the use data.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1 made by lambdaFactory$: checks and deducts the local balance before an inventory use.
 */
public final class InventoryUseCheckFunc implements Func1<Long, Observable<Boolean>> {
    private final InventoryManager inventoryManager;
    /**
     * Passed through unchanged on every call; how it alters the check is decided inside
     * checkAndConsumeItem.
     */
    private final boolean checkInventory;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private InventoryUseCheckFunc(InventoryManager inventoryManager, boolean checkInventory, UseInventoryItemDatas.UseInventoryItemData data) {
        this.inventoryManager = inventoryManager;
        this.checkInventory = checkInventory;
        this.data = data;
    }

    public static Func1<Long, Observable<Boolean>> lambdaFactory$(InventoryManager inventoryManager, boolean checkInventory, UseInventoryItemDatas.UseInventoryItemData data) {
        return new InventoryUseCheckFunc(inventoryManager, checkInventory, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call(Long currentQuantity) {
        // The quantity is the upstream Long emission. As a boxed Long it may be null, and it is
        // handed on as is.
        return InventoryManager.checkAndConsumeItem(inventoryManager, checkInventory, data, currentQuantity);
    }
}
