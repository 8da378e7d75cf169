/*
 * Stores a claimable item's id and data in immutable fields and gives the parent type value
 * semantics. equals compares against any InventoryItemsResult$ClaimableItemResult through its
 * accessors, and hashCode mixes the same two fields, so objects that compare equal hash alike.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of InventoryItemsResult$ClaimableItemResult, compared and printed by value.
 */
public abstract class BaseClaimableItemResult extends InventoryItemsResult$ClaimableItemResult {
  private final long id;
  private final InventoryItemsResult$ClaimableItemResult$Data data;

  public BaseClaimableItemResult(long id, InventoryItemsResult$ClaimableItemResult$Data data) {
    this.id = id;
    this.data = data;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public InventoryItemsResult$ClaimableItemResult$Data data() {
    return data;
  }

  @Override
  public String toString() {
    return "ClaimableItemResult{"
        + "id=" + id
        + ", data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any instance of the parent type, not only this class, so the other side's values are
    // read through its accessors rather than its fields.
    if (o instanceof InventoryItemsResult$ClaimableItemResult) {
      InventoryItemsResult$ClaimableItemResult that = (InventoryItemsResult$ClaimableItemResult) o;
      return this.id == that.id()
          && (this.data == null ? that.data() == null : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its two halves; for id 5 the high half is 0, so h
    // becomes 1000003 ^ 5 = 1000006 before data is mixed in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    return h;
  }
}
