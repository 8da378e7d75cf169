/*
 * Immutable holder for one store package's twelve properties, filled once through the
 * package-private constructor and read back through the accessors that PackageEntity declares.
 * equals, hashCode and toString walk the same twelve fields in the same order, so two instances
 * with equal fields can stand in for each other as map keys or set members. No field is checked,
 * so any reference field may be null, and each comparison treats two nulls as equal.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Value implementation of PackageEntity, and compares and prints them by value.
 */
final class AutoValue_PackageEntity extends PackageEntity {
  private final String displayName;
  private final String packageIdentifier;
  private final long coinCost;
  private final boolean isOnSale;
  private final boolean isNew;
  private final List<ProductEntity> products;
  private final String thumbnailImage;
  private final String tab;
  private final String subtab;
  private final int storePriority;
  private final String mtxIdentifier;
  private final String usdCost;

  /**
   * Takes the values as given, with no null or range checks. The argument order must match the
   * field order, and since seven of the arguments are Strings, swapping two of them still
   * compiles.
   */
  AutoValue_PackageEntity(String displayName, String packageIdentifier, long coinCost, boolean isOnSale, boolean isNew, List<ProductEntity> products, String thumbnailImage, String tab, String subtab, int storePriority, String mtxIdentifier, String usdCost) {
    this.displayName = displayName;
    this.packageIdentifier = packageIdentifier;
    this.coinCost = coinCost;
    this.isOnSale = isOnSale;
    this.isNew = isNew;
    this.products = products;
    this.thumbnailImage = thumbnailImage;
    this.tab = tab;
    this.subtab = subtab;
    this.storePriority = storePriority;
    this.mtxIdentifier = mtxIdentifier;
    this.usdCost = usdCost;
  }

  @Override
  public String displayName() {
    return displayName;
  }

  @Override
  public String packageIdentifier() {
    return packageIdentifier;
  }

  @Override
  public long coinCost() {
    return coinCost;
  }

  @Override
  public boolean isOnSale() {
    return isOnSale;
  }

  @Override
  public boolean isNew() {
    return isNew;
  }

  @Override
  public List<ProductEntity> products() {
    // Returns the same list reference the constructor received, so later changes to that list show
    // up here and in equals and hashCode.
    return products;
  }

  @Override
  public String thumbnailImage() {
    return thumbnailImage;
  }

  @Override
  public String tab() {
    return tab;
  }

  @Override
  public String subtab() {
    return subtab;
  }

  @Override
  public int storePriority() {
    return storePriority;
  }

  @Override
  public String mtxIdentifier() {
    return mtxIdentifier;
  }

  @Override
  public String usdCost() {
    return usdCost;
  }

  @Override
  public String toString() {
    return "PackageEntity{"
        + "displayName=" + displayName
        + ", packageIdentifier=" + packageIdentifier
        + ", coinCost=" + coinCost
        + ", isOnSale=" + isOnSale
        + ", isNew=" + isNew
        + ", products=" + products
        + ", thumbnailImage=" + thumbnailImage
        + ", tab=" + tab
        + ", subtab=" + subtab
        + ", storePriority=" + storePriority
        + ", mtxIdentifier=" + mtxIdentifier
        + ", usdCost=" + usdCost
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PackageEntity, not just this class, and reads the other side through its
    // accessors, so another subclass holding the same values compares equal.
    if (o instanceof PackageEntity) {
      PackageEntity that = (PackageEntity) o;
      // Reference fields use a null-safe check where null matches only null and otherwise equals
      // decides. products compares the lists element by element in order, so the same products in
      // another order are unequal.
      return (this.displayName == null ? that.displayName() == null : this.displayName.equals(that.displayName()))
          && (this.packageIdentifier == null ? that.packageIdentifier() == null : this.packageIdentifier.equals(that.packageIdentifier()))
          && this.coinCost == that.coinCost()
          && this.isOnSale == that.isOnSale()
          && this.isNew == that.isNew()
          && (this.products == null ? that.products() == null : this.products.equals(that.products()))
          && (this.thumbnailImage == null ? that.thumbnailImage() == null : this.thumbnailImage.equals(that.thumbnailImage()))
          && (this.tab == null ? that.tab() == null : this.tab.equals(that.tab()))
          && (this.subtab == null ? that.subtab() == null : this.subtab.equals(that.subtab()))
          && this.storePriority == that.storePriority()
          && (this.mtxIdentifier == null ? that.mtxIdentifier() == null : this.mtxIdentifier.equals(that.mtxIdentifier()))
          && (this.usdCost == null ? that.usdCost() == null : this.usdCost.equals(that.usdCost()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplies the running value by 1000003 before folding in each field, so the order of fields
    // affects the result; int overflow simply wraps.
    h *= 1000003;
    h ^= (displayName == null) ? 0 : displayName.hashCode();
    h *= 1000003;
    h ^= (packageIdentifier == null) ? 0 : packageIdentifier.hashCode();
    h *= 1000003;
    // Folds the long into an int the way Long.hashCode does. For coinCost 250 the high half is 0
    // and the term is 250; for 5000000000 the halves are 1 and 705032704, giving 705032705.
    h ^= (int) ((coinCost >>> 32) ^ coinCost);
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isOnSale ? 1231 : 1237;
    h *= 1000003;
    h ^= isNew ? 1231 : 1237;
    h *= 1000003;
    h ^= (products == null) ? 0 : products.hashCode();
    h *= 1000003;
    h ^= (thumbnailImage == null) ? 0 : thumbnailImage.hashCode();
    h *= 1000003;
    h ^= (tab == null) ? 0 : tab.hashCode();
    h *= 1000003;
    h ^= (subtab == null) ? 0 : subtab.hashCode();
    h *= 1000003;
    h ^= storePriority;
    h *= 1000003;
    h ^= (mtxIdentifier == null) ? 0 : mtxIdentifier.hashCode();
    h *= 1000003;
    h ^= (usdCost == null) ? 0 : usdCost.hashCode();
    return h;
  }
}
