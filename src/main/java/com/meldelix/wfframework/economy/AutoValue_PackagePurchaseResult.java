/*
 * Immutable result of a package purchase: status text, coin balance and adjustment, user id,
 * package identifier and the purchased product identifiers. The values are stored as given by the
 * constructor, which the JSON adapter calls at the end of read. equals and hashCode cover all six
 * fields in the same order, so results decoded from identical JSON compare equal.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Holds the properties of PackagePurchaseResult, and compares and prints them by value.
 */
final class AutoValue_PackagePurchaseResult extends PackagePurchaseResult {
  private final String status;
  private final long coinBalance;
  private final long coinBalanceAdjustment;
  private final long userId;
  private final String packageIdentifier;
  private final List<String> purchasedProductIdentifiers;

  /**
   * No checks are made: status, packageIdentifier and the list may be null, and the list reference
   * is kept as passed.
   */
  AutoValue_PackagePurchaseResult(String status, long coinBalance, long coinBalanceAdjustment, long userId, String packageIdentifier, List<String> purchasedProductIdentifiers) {
    this.status = status;
    this.coinBalance = coinBalance;
    this.coinBalanceAdjustment = coinBalanceAdjustment;
    this.userId = userId;
    this.packageIdentifier = packageIdentifier;
    this.purchasedProductIdentifiers = purchasedProductIdentifiers;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public long coinBalance() {
    return coinBalance;
  }

  @Override
  public long coinBalanceAdjustment() {
    return coinBalanceAdjustment;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public List<String> purchasedProductIdentifiers() {
    return purchasedProductIdentifiers;
  }

  @Override
  public String toString() {
    return "PackagePurchaseResult{"
        + "status=" + status
        + ", coinBalance=" + coinBalance
        + ", coinBalanceAdjustment=" + coinBalanceAdjustment
        + ", userId=" + userId
        + ", packageIdentifier=" + packageIdentifier
        + ", purchasedProductIdentifiers=" + purchasedProductIdentifiers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PackagePurchaseResult through its accessors. The three longs use ==,
    // the references use a null-safe equals, and the list compares in order.
    if (o instanceof PackagePurchaseResult) {
      PackagePurchaseResult that = (PackagePurchaseResult) o;
      return (this.status == null ? that.status() == null : this.status.equals(that.status()))
          && this.coinBalance == that.coinBalance()
          && this.coinBalanceAdjustment == that.coinBalanceAdjustment()
          && this.userId == that.userId()
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && (this.purchasedProductIdentifiers == null ? that.purchasedProductIdentifiers() == null : this.purchasedProductIdentifiers.equals(that.purchasedProductIdentifiers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in one field; int overflow wraps.
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    // Each of the three longs is folded to an int by XOR of its high and low halves, as
    // Long.hashCode does; a userId of 42 contributes 42 because its high half is 0.
    h ^= (int) ((coinBalance >>> 32) ^ coinBalance);
    h *= 1000003;
    h ^= (int) ((coinBalanceAdjustment >>> 32) ^ coinBalanceAdjustment);
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h *= 1000003;
    h ^= (purchasedProductIdentifiers == null) ? 0 : purchasedProductIdentifiers.hashCode();
    return h;
  }
}
