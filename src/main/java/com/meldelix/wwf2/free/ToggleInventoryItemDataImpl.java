/*
 * Stores the three constructor arguments in final fields and returns them unchanged from its
 * accessors.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;

/**
 * The item type, product and store subtab ToggleInventoryItemUseCase toggles.
 */
public final class ToggleInventoryItemDataImpl extends ToggleInventoryItemUseCase.ToggleInventoryItemData {
  private final InventoryItemType type;
  private final Product product;
  private final StoreSubtab subtab;

  /**
   * No argument is checked, so any of the three may be null and is handed on as is.
   */
  public ToggleInventoryItemDataImpl(InventoryItemType type, Product product, StoreSubtab subtab) {
    this.type = type;
    this.product = product;
    this.subtab = subtab;
  }

  @Override
  public Product product() {
    return product;
  }

  @Override
  public StoreSubtab subtab() {
    return subtab;
  }

  @Override
  public InventoryItemType type() {
    return type;
  }
}
