/*
 * Stores a billing response code and a list of purchases, both fixed at construction, and returns
 * them through the PurchasesResponse accessors. equals, hashCode and toString all read the same
 * two fields, so two responses with the same code and equal purchase lists can stand in for each
 * other as map keys.
 */
package com.meldelix.wwf2.free;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.economy.data.PurchasesResponse;
import com.meldelix.words2.economy.data.PurchasesResponse$Builder;
import java.util.List;

/**
 * Holds the properties of PurchasesResponse, compared and printed by value.
 */
public abstract class $AutoValue_PurchasesResponse extends PurchasesResponse {
  private final int billingResponse;
  private final List<Purchase> purchases;

  /**
   * Neither argument is checked. The list reference is kept as passed, so later changes to the
   * caller's list change what equals and hashCode see.
   */
  public $AutoValue_PurchasesResponse(int billingResponse, List<Purchase> purchases) {
    this.billingResponse = billingResponse;
    this.purchases = purchases;
  }

  @Override
  public int billingResponse() {
    return billingResponse;
  }

  @Override
  public List<Purchase> purchases() {
    return purchases;
  }

  @Override
  public String toString() {
    return "PurchasesResponse{"
        + "billingResponse=" + billingResponse
        + ", purchases=" + purchases
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchasesResponse) {
      PurchasesResponse that = (PurchasesResponse) o;
      return this.billingResponse == that.billingResponse()
          && (this.purchases == null ? that.purchases() == null : this.purchases.equals(that.purchases()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XORing. For billingResponse 5 the
    // first step gives 1000003 ^ 5 = 1000006.
    h = h * 1000003 ^ billingResponse;
    h = h * 1000003 ^ (purchases == null ? 0 : purchases.hashCode());
    return h;
  }
}
