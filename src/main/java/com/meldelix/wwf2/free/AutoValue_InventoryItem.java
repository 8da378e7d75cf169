/*
 * Holds an inventory item's key, quantity, optional expiry date and type as an immutable value
 * compared by value. The constructor rejects a null key or type, so equals and hashCode call
 * methods on them without null checks. Only expiry is compared and hashed null-safely.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.data.InventoryItem;

import java.util.Date;

/**
 * Holds the properties of an InventoryItem, compared and printed by value.
 */
public final class AutoValue_InventoryItem extends InventoryItem {
  private final String key;
  private final long quantity;
  private final Date expiry;
  private final InventoryItemType type;

  /**
   * The Date is stored as the caller passed it, so this value and the caller share the same Date
   * object.
   */
  public AutoValue_InventoryItem(String key, long quantity, Date expiry, InventoryItemType type) {
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.quantity = quantity;
    this.expiry = expiry;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public long quantity() {
    return quantity;
  }

  @Override
  public Date expiry() {
    return expiry;
  }

  @Override
  public InventoryItemType type() {
    return type;
  }

  @Override
  public String toString() {
    return "InventoryItem{key=" + key + ", quantity=" + quantity + ", expiry=" + expiry + ", type=" + type + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItem) {
      InventoryItem that = (InventoryItem) o;
      return this.key.equals(that.key()) && this.quantity == that.quantity()
          && (this.expiry == null ? that.expiry() == null : this.expiry.equals(that.expiry()))
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ key.hashCode();
    // Folds the 64-bit quantity into 32 bits by xoring its high half into its low half: quantity 5
    // gives 5, and quantity 4294967296 (1 shifted left 32) gives 1.
    h = h * 1000003 ^ (int) ((quantity >>> 32) ^ quantity);
    h = h * 1000003 ^ (expiry == null ? 0 : expiry.hashCode());
    h = h * 1000003 ^ type.hashCode();
    return h;
  }
}
