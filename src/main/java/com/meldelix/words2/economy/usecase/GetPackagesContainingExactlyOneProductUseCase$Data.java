/*
 * Abstract input for the exactly-one-product use case. It pairs the inventory item type to match
 * with the store view context passed to each presenter.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.wwf2.free.ExactlyOneProductData;

/**
 *
 * Represents the data required to create a new StoreItemPresenter instance
 */
public abstract class GetPackagesContainingExactlyOneProductUseCase$Data {

    /**
     * Static factory whose concrete result is ExactlyOneProductData, so callers never name that
     * class.
     */
    public static GetPackagesContainingExactlyOneProductUseCase$Data create(InventoryItemType inventoryItemType,
                                                                           StoreView$StoreViewContext storeViewContext) {
        return new ExactlyOneProductData(inventoryItemType, storeViewContext);
    }

    public abstract InventoryItemType inventoryItemType();
    public abstract StoreView$StoreViewContext storeViewContext();

}
