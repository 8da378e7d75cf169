/*
 * Abstract value base for PackagesGrant$PackageProduct. The constructor fixes five properties, and
 * the accessors return them. equals, hashCode and toString are all derived from those same five
 * values, so two products built from equal arguments behave as one key in maps and sets.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;
import com.meldelix.wfframework.network.economy.*;

/**
 * Holds the properties of PackagesGrant$PackageProduct, compared and printed by value.
 */
public abstract class PackageProductModel extends PackagesGrant$PackageProduct {
  private final int quantity;
  private final String productName;
  private final String productIdentifier;
  private final String productType;
  private final String updatedAt;

  /**
   * No argument is checked; null strings are stored as given and print as "null" in toString.
   */
  public PackageProductModel(int quantity, String productName, String productIdentifier, String productType, String updatedAt) {
    this.quantity = quantity;
    this.productName = productName;
    this.productIdentifier = productIdentifier;
    this.productType = productType;
    this.updatedAt = updatedAt;
  }

  @Override
  public int quantity() {
    return quantity;
  }

  @Override
  public String productName() {
    return productName;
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
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "PackageProduct{"
        + "quantity=" + quantity
        + ", productName=" + productName
        + ", productIdentifier=" + productIdentifier
        + ", productType=" + productType
        + ", updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PackagesGrant$PackageProduct, not only this class, and reads the other side
    // through its accessors rather than its fields.
    if (o instanceof PackagesGrant$PackageProduct) {
      PackagesGrant$PackageProduct that = (PackagesGrant$PackageProduct) o;
      // quantity is compared first; each string pair is then null-safe, so two nulls match and a
      // null never matches a non-null.
      return this.quantity == that.quantity()
          && (this.productName == null ? that.productName() == null : this.productName.equals(that.productName()))
          && (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.productType == null ? that.productType() == null : this.productType.equals(that.productType()))
          && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the five fields in declaration order: multiply by 1000003, then XOR the next field,
    // with int overflow wrapping. Null strings contribute 0 and quantity contributes its own
    // value, so objects equal under equals get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= quantity;
    h *= 1000003;
    h ^= (productName == null) ? 0 : productName.hashCode();
    h *= 1000003;
    h ^= (productIdentifier == null) ? 0 : productIdentifier.hashCode();
    h *= 1000003;
    h ^= (productType == null) ? 0 : productType.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h;
  }
}
