/*
 * Immutable holder for one product's identifier, type and quantity, created by the ProductEntity
 * JSON adapter's read; the two strings may be null.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of ProductEntity, and compares and prints them by value.
 */
final class AutoValue_ProductEntity extends ProductEntity {
  private final String productIdentifier;
  private final String productType;
  private final int quantity;

  /**
   * Stores the arguments without checking them.
   */
  AutoValue_ProductEntity(String productIdentifier, String productType, int quantity) {
    this.productIdentifier = productIdentifier;
    this.productType = productType;
    this.quantity = quantity;
  }

  @Override
  public String productIdentifier() {
    return productIdentifier;
  }

  @Override
  public String productType() {
    return productType;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String toString() {
    return "ProductEntity{"
        + "productIdentifier=" + productIdentifier
        + ", productType=" + productType
        + ", quantity=" + quantity
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProductEntity with the same values is equal, whatever its class; the strings compare
    // null-safely and quantity compares by ==.
    if (o instanceof ProductEntity) {
      ProductEntity that = (ProductEntity) o;
      return (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.productType == null ? that.productType() == null : this.productType.equals(that.productType()))
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 before each field and XORs the field in. A null adds 0,
    // and quantity adds its own int value, so a negative quantity is used as is; overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= (productType == null) ? 0 : productType.hashCode();
    h *= 1000003;
    h ^= quantity;
    return h;
  }
}
