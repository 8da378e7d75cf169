/*
 * Binds an InventoryManager and the use data so an RxJava error callback can pass the Throwable to
 * InventoryManager.handleUseError, together with the data of the use that failed.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import rx.functions.Action1;

/**
 * Action1 made by lambdaFactory$: logs a failed inventory use and queues it for retry.
 */
public final class InventoryUseErrorHandler implements Action1<Throwable> {
    private final InventoryManager inventoryManager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private InventoryUseErrorHandler(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.inventoryManager = inventoryManager;
        this.data = data;
    }

    public static Action1<Throwable> lambdaFactory$(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new InventoryUseErrorHandler(inventoryManager, data);
    }

    @Override
    public void call(Throwable throwable) {
        // The data travels with the Throwable, which alone does not say which use failed; each
        // handler is made for one use's data.
        InventoryManager.handleUseError(inventoryManager, data, throwable);
    }
}
