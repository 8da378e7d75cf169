/*
 * Turns a Retrofit Response<Void> into a Boolean by passing it, with the bound manager and use
 * data, to InventoryManager.handleUseResponse. The body type is Void, so the response carries no
 * decoded body.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import retrofit2.Response;
import rx.functions.Func1;

/**
 * Func1 made by lambdaFactory$: maps the server's answer to an inventory use to success or not.
 */
public final class InventoryUseResponseMapper implements Func1<Response<Void>, Boolean> {
    private final InventoryManager inventoryManager;
    private final UseInventoryItemDatas.UseInventoryItemData data;

    private InventoryUseResponseMapper(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        this.inventoryManager = inventoryManager;
        this.data = data;
    }

    public static Func1<Response<Void>, Boolean> lambdaFactory$(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData data) {
        return new InventoryUseResponseMapper(inventoryManager, data);
    }

    @Override
    public Boolean call(Response<Void> response) {
        // The data bound at creation goes with every response, so a mapper has to be made for the
        // request whose responses it maps.
        return InventoryManager.handleUseResponse(inventoryManager, data, response);
    }
}
