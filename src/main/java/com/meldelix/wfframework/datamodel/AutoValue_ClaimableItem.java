/*
 * Immutable value holding a claimable item's three ids, coin product map, claim type and package
 * identifier, filled only through its package-private constructor, which
 * AutoValue_ClaimableItem$Builder.build() calls. equals accepts any ClaimableItem and compares
 * through the other object's accessors, and hashCode mixes the same six fields so equal values
 * hash alike; toString lists every field.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;
import java.util.Collections;
import java.util.Map;

/**
 * Value implementation of ClaimableItem, and compares and prints them by value.
 */
final class AutoValue_ClaimableItem extends ClaimableItem {
  private final long id;
  private final long recipientId;
  private final long senderId;
  private final Map<String, Long> coinProducts;
  private final ClaimableItem$ClaimType claimType;
  private final String packageIdentifier;

  /**
   * No argument is checked, so any of the three reference fields may be null; equals and hashCode
   * both handle that case.
   */
  AutoValue_ClaimableItem(long id, long recipientId, long senderId, Map<String, Long> coinProducts, ClaimableItem$ClaimType claimType, String packageIdentifier) {
    this.id = id;
    this.recipientId = recipientId;
    this.senderId = senderId;
    this.coinProducts = coinProducts;
    this.claimType = claimType;
    this.packageIdentifier = packageIdentifier;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long recipientId() {
    return recipientId;
  }

  @Override
  public long senderId() {
    return senderId;
  }

  @Override
  public Map<String, Long> coinProducts() {
    return coinProducts;
  }

  @Override
  public ClaimableItem$ClaimType claimType() {
    return claimType;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public String toString() {
    return "ClaimableItem{"
        + "id=" + id
        + ", recipientId=" + recipientId
        + ", senderId=" + senderId
        + ", coinProducts=" + coinProducts
        + ", claimType=" + claimType
        + ", packageIdentifier=" + packageIdentifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClaimableItem) {
      ClaimableItem that = (ClaimableItem) o;
      // Longs compare with ==, and each reference field compares with equals unless it is null, in
      // which case the other side must be null too.
      return this.id == that.id()
          && this.recipientId == that.recipientId()
          && this.senderId == that.senderId()
          && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()))
          && (this.claimType == null ? that.claimType() == null : this.claimType.equals(that.claimType()))
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying the running hash by 1000003 and XORing in the field's
    // hash, with int overflow wrapping silently; the field order changes the result.
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high 32 bits onto its low 32, the same fold
    // Long.hashCode uses; for example id 0x100000001 gives 1 ^ 1 = 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (int) ((recipientId >>> 32) ^ recipientId);
    h *= 1000003;
    h ^= (int) ((senderId >>> 32) ^ senderId);
    h *= 1000003;
    h ^= (coinProducts == null) ? 0 : coinProducts.hashCode();
    h *= 1000003;
    h ^= (claimType == null) ? 0 : claimType.hashCode();
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    return h;
  }
}
