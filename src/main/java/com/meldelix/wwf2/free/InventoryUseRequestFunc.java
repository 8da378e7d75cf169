/*
 * Maps one Boolean to a new Observable<Boolean> in the inventory-use chain. Whatever value
 * arrives, call returns InventoryManager.performUseInventoryItem for the bound manager and data.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import rx.Observable;
import rx.functions.Func1;

/**
 * Func1 made by lambdaFactory$: sends an inventory use to the server once the local check passed.
 */
public final class InventoryUseRequestFunc implements Func1<Boolean, Observable<Boolean>> {
    private final InventoryManager inventoryManager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private InventoryUseRequestFunc(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.inventoryManager = inventoryManager;
        this.data = data;
    }

    public static Func1<Boolean, Observable<Boolean>> lambdaFactory$(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new InventoryUseRequestFunc(inventoryManager, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Observable<Boolean> call(Boolean checked) {
        // The incoming Boolean is not read, so a false value still reaches
        // performUseInventoryItem; any filtering has to happen before this step.
        return InventoryManager.performUseInventoryItem(inventoryManager, data);
    }
}
