/*
 * Holds an inventory item type and a store view context, both fixed at construction, as the Data
 * input of GetPackagesContainingExactlyOneProductUseCase; the two accessors hand them back
 * unchanged.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase$Data;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

/**
 * The item type and store context GetPackagesContainingExactlyOneProductUseCase looks up.
 */
public final class ExactlyOneProductData extends GetPackagesContainingExactlyOneProductUseCase$Data {
  private final InventoryItemType inventoryItemType;
  private final StoreView$StoreViewContext storeViewContext;

  /**
   * Neither argument is checked, so a null is stored and later returned as is.
   */
  public ExactlyOneProductData(InventoryItemType inventoryItemType, StoreView$StoreViewContext storeViewContext) {
    this.inventoryItemType = inventoryItemType;
    this.storeViewContext = storeViewContext;
  }

  @Override
  public InventoryItemType inventoryItemType() {
    return inventoryItemType;
  }

  @Override
  public StoreView$StoreViewContext storeViewContext() {
    return storeViewContext;
  }
}
