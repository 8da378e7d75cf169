/*
 * Holds the six values that describe a claimable item's data in final fields, set once by the
 * constructor and returned unchanged by the accessors. equals, hashCode and toString all walk the
 * same six fields in the same order, so two objects that compare equal produce the same hash.
 * Comparison goes through the other object's accessors, which lets an instance of any subclass of
 * the parent type match.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wfframework.network.inventory.InventoryItemsResult$ClaimableItemResult$Data;
import java.util.Map;
import com.meldelix.wfframework.network.inventory.*;

/**
 * Holds the properties of InventoryItemsResult$ClaimableItemResult$Data, compared and printed by value.
 */
public abstract class BaseClaimableItemResultData extends InventoryItemsResult$ClaimableItemResult$Data {
  private final String packageIdentifier;
  private final long productId;
  private final String claimType;
  /**
   * recipientId and senderId are boxed Longs and may be null; equals and hashCode treat null as a
   * value of its own instead of dereferencing it.
   */
  private final Long recipientId;
  private final Long senderId;
  /**
   * The constructor stores the caller's map reference, so equality and hash follow Map's
   * entry-based contract and change if that map is changed later.
   */
  private final Map<String, Long> coinProducts;

  public BaseClaimableItemResultData(String packageIdentifier, long productId, String claimType, Long recipientId, Long senderId, Map<String, Long> coinProducts) {
    this.packageIdentifier = packageIdentifier;
    this.productId = productId;
    this.claimType = claimType;
    this.recipientId = recipientId;
    this.senderId = senderId;
    this.coinProducts = coinProducts;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long productId() {
    return productId;
  }

  @Override
  public String claimType() {
    return claimType;
  }

  @Override
  public Long recipientId() {
    return recipientId;
  }

  @Override
  public Long senderId() {
    return senderId;
  }

  @Override
  public Map<String, Long> coinProducts() {
    return coinProducts;
  }

  @Override
  public String toString() {
    return "Data{"
        + "packageIdentifier=" + packageIdentifier
        + ", productId=" + productId
        + ", claimType=" + claimType
        + ", recipientId=" + recipientId
        + ", senderId=" + senderId
        + ", coinProducts=" + coinProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InventoryItemsResult$ClaimableItemResult$Data) {
      InventoryItemsResult$ClaimableItemResult$Data that = (InventoryItemsResult$ClaimableItemResult$Data) o;
      // Each reference field is equal only when both sides are null or equals() says so, while the
      // primitive productId is compared with ==; the chain stops at the first mismatch.
      return (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && this.productId == that.productId()
          && (this.claimType == null ? that.claimType() == null : this.claimType.equals(that.claimType()))
          && (this.recipientId == null ? that.recipientId() == null : this.recipientId.equals(that.recipientId()))
          && (this.senderId == null ? that.senderId() == null : this.senderId.equals(that.senderId()))
          && (this.coinProducts == null ? that.coinProducts() == null : this.coinProducts.equals(that.coinProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and xors in one field, so field order
    // matters and swapping two values generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h *= 1000003;
    // Both 32-bit halves of productId affect the hash; for productId 0x100000002 the high half is
    // 1, giving 1 ^ 2 = 3 after the cast to int.
    h ^= (int) ((productId >>> 32) ^ productId);
    h *= 1000003;
    h ^= (claimType == null) ? 0 : claimType.hashCode();
    h *= 1000003;
    h ^= (recipientId == null) ? 0 : recipientId.hashCode();
    h *= 1000003;
    h ^= (senderId == null) ? 0 : senderId.hashCode();
    h *= 1000003;
    h ^= (coinProducts == null) ? 0 : coinProducts.hashCode();
    return h;
  }
}
