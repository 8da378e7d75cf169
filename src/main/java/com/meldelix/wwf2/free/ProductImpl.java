/*
 * Immutable value implementation of Product. Three constructor values back the accessors, and
 * equals, hashCode and toString derive from them. equals accepts any Product and compares through
 * its accessors, so it can match other Product classes holding equal values.
 */
package com.meldelix.wwf2.free;

import com.google.auto.value.AutoValue;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.*;

/**
 * Value implementation of Product, compared and printed by value.
 */
public final class ProductImpl extends Product {
  private final String productIdentifier;
  private final String productType;
  private final int quantity;

  public ProductImpl(String productIdentifier, String productType, int quantity) {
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
    return "Product{"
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
    if (o instanceof Product) {
      Product that = (Product) o;
      // The strings are compared first, then quantity; two nulls match, but a null and a non-null
      // do not.
      return (this.productIdentifier == null ? that.productIdentifier() == null : this.productIdentifier.equals(that.productIdentifier()))
          && (this.productType == null ? that.productType() == null : this.productType.equals(that.productType()))
          && this.quantity == that.quantity();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR the next field, in declaration order. Null strings count as 0
    // and quantity counts as itself, so values equal under equals hash alike.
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
