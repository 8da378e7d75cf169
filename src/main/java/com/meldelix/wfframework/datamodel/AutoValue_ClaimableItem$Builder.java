/*
 * Mutable builder for ClaimableItem values: each setter stores one property and returns the same
 * builder so calls can be chained, and build() hands all six current values to the
 * AutoValue_ClaimableItem constructor. Nothing is checked at build time, so a property never set
 * keeps its Java default, 0 for the ids and null for the map, claim type and package identifier.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;
import java.util.Collections;
import java.util.Map;

/**
 * Collects the properties of a ClaimableItem; build() makes the value.
 */
final class AutoValue_ClaimableItem$Builder extends ClaimableItem$Builder {
  private long id;
  private long recipientId;
  private long senderId;
  private Map<String, Long> coinProducts;
  private ClaimableItem$ClaimType claimType;
  private String packageIdentifier;

  AutoValue_ClaimableItem$Builder() {
  }

  /**
   * Starts from an existing item so a caller can change a few properties and build a new value;
   * the map reference the source returns is stored as is, with no copy made here.
   */
  AutoValue_ClaimableItem$Builder(ClaimableItem source) {
    this.id = source.id();
    this.recipientId = source.recipientId();
    this.senderId = source.senderId();
    this.coinProducts = source.coinProducts();
    this.claimType = source.claimType();
    this.packageIdentifier = source.packageIdentifier();
  }

  @Override
  public ClaimableItem$Builder id(long id) {
    this.id = id;
    return this;
  }

  @Override
  public ClaimableItem$Builder recipientId(long recipientId) {
    this.recipientId = recipientId;
    return this;
  }

  @Override
  public ClaimableItem$Builder senderId(long senderId) {
    this.senderId = senderId;
    return this;
  }

  @Override
  public ClaimableItem$Builder coinProducts(Map<String, Long> coinProducts) {
    this.coinProducts = coinProducts;
    return this;
  }

  @Override
  public ClaimableItem$Builder claimType(ClaimableItem$ClaimType claimType) {
    this.claimType = claimType;
    return this;
  }

  @Override
  public ClaimableItem$Builder packageIdentifier(String packageIdentifier) {
    this.packageIdentifier = packageIdentifier;
    return this;
  }

  @Override
  public ClaimableItem build() {
    // May be called again after further setter calls; each call builds a new value from the fields
    // as they stand at that moment.
    return new AutoValue_ClaimableItem(id, recipientId, senderId, coinProducts, claimType, packageIdentifier);
  }
}
