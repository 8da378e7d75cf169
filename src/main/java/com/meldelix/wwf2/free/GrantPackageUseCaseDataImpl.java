/*
 * Holds the product id and secondary id for a package grant, with equality, hash and text form
 * based on the two strings.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.domain.GrantPackageUseCaseData;

/**
 * The product id and secondary id of a package grant, compared and printed by value.
 */
public final class GrantPackageUseCaseDataImpl extends GrantPackageUseCaseData {
  private final String productId;
  private final String secondaryId;

  public GrantPackageUseCaseDataImpl(String productId, String secondaryId) {
    this.productId = productId;
    this.secondaryId = secondaryId;
  }

  @Override
  public String getProductId() {
    return productId;
  }

  @Override
  public String getSecondaryId() {
    return secondaryId;
  }

  @Override
  public String toString() {
    return "GrantPackageUseCaseData{productId=" + productId + ", secondaryId=" + secondaryId + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only this concrete class can match, not any other GrantPackageUseCaseData, and the other
    // object's fields are read directly. Two null ids count as equal.
    if (o instanceof GrantPackageUseCaseDataImpl) {
      GrantPackageUseCaseDataImpl that = (GrantPackageUseCaseDataImpl) o;
      return (productId == null ? that.productId == null : productId.equals(that.productId))
          && (secondaryId == null ? that.secondaryId == null : secondaryId.equals(that.secondaryId));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Evaluates as ((1000003 ^ productHash) * 1000003) ^ secondaryHash, with a null id adding 0.
    // With both ids null the result is 1000003 squared, wrapped to 32 bits.
    return (1000003 ^ (productId == null ? 0 : productId.hashCode())) * 1000003 ^ (secondaryId == null ? 0 : secondaryId.hashCode());
  }
}
