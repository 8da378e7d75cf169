/*
 * Wraps one non-null list of item-use entries. Null is rejected at construction, so equals,
 * hashCode and toString can use the list without null checks.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import java.util.List;

/**
 * Holds the list of UseInventoryItemDatas, compared and printed by value.
 */
public abstract class $AutoValue_UseInventoryItemDatas extends UseInventoryItemDatas {
  private final List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas;

  /**
   * Throws NullPointerException for a null list. An empty list is accepted and compares equal to
   * any other empty list.
   */
  public $AutoValue_UseInventoryItemDatas(List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas) {
    if (useInventoryItemDatas == null) {
      throw new NullPointerException("Null useInventoryItemDatas");
    }
    this.useInventoryItemDatas = useInventoryItemDatas;
  }

  @Override
  public List<UseInventoryItemDatas.UseInventoryItemData> useInventoryItemDatas() {
    return useInventoryItemDatas;
  }

  @Override
  public String toString() {
    return "UseInventoryItemDatas{useInventoryItemDatas=" + useInventoryItemDatas + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseInventoryItemDatas) {
      return this.useInventoryItemDatas.equals(((UseInventoryItemDatas) o).useInventoryItemDatas());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With only one field, the running hash reduces to a single step: 1 * 1000003 XOR the list
    // hash.
    return 1000003 ^ useInventoryItemDatas.hashCode();
  }
}
