/*
 * Holds an inventory item type and a store subtab as GetInventoryItemActiveUseCase's data value.
 * Both accessors return the constructor arguments unchanged, null included, and nothing here
 * overrides equals or hashCode.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;

/**
 * The item type and store subtab GetInventoryItemActiveUseCase asks about.
 */
public final class GetInventoryItemActiveDataImpl extends GetInventoryItemActiveUseCase.GetInventoryItemActiveData {
  private final InventoryItemType type;
  private final StoreSubtab subtab;

  public GetInventoryItemActiveDataImpl(InventoryItemType type, StoreSubtab subtab) {
    this.type = type;
    this.subtab = subtab;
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
