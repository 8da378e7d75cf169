/*
 * Builds PurchasesResponse values. The setters store properties and chain, the copy constructor
 * seeds both properties from an existing response, and build checks that billingResponse was given
 * before it creates the value.
 */
package com.meldelix.wwf2.free;

import com.android.billingclient.api.Purchase;
import com.meldelix.words2.economy.data.PurchasesResponse;
import com.meldelix.words2.economy.data.PurchasesResponse$Builder;
import java.util.List;

/**
 * Builder of PurchasesResponse; build() fails when a required property was never set.
 */
public final class PurchasesResponseBuilder extends PurchasesResponse$Builder {
  /**
   * Boxed so that null can mean "never set"; with a primitive int defaulting to 0, the missing
   * check could not tell an unset value from 0.
   */
  private Integer billingResponse;
  /**
   * Not checked by build, so a null list is accepted.
   */
  private List<Purchase> purchases;

  public PurchasesResponseBuilder() {
  }

  public PurchasesResponseBuilder(PurchasesResponse source) {
    this.billingResponse = source.billingResponse();
    this.purchases = source.purchases();
  }

  @Override
  public PurchasesResponse$Builder billingResponse(int billingResponse) {
    this.billingResponse = billingResponse;
    return this;
  }

  @Override
  public PurchasesResponse$Builder purchases(List<Purchase> purchases) {
    this.purchases = purchases;
    return this;
  }

  @Override
  public PurchasesResponse build() {
    // Each missing name is appended with a leading space; when billingResponse is unset, the
    // message becomes "Missing required properties: billingResponse".
    String missing = "";
    if (this.billingResponse == null) {
      missing += " billingResponse";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // billingResponse cannot be null at this point, so unboxing it to int cannot throw.
    return new Value(this.billingResponse, this.purchases);
  }

  private static final class Value extends $AutoValue_PurchasesResponse {
    Value(int billingResponse, List<Purchase> purchases) {
      super(billingResponse, purchases);
    }
  }
}
