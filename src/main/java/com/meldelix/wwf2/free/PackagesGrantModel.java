/*
 * Abstract value base for PackagesGrant, holding a reward package name and its product list.
 * equals accepts any PackagesGrant and compares through its accessors, so list equality follows
 * the list's own equals. For standard lists that means element by element, in order.
 */
package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import java.util.List;
import com.meldelix.wfframework.network.economy.*;

/**
 * Holds the properties of PackagesGrant, compared and printed by value.
 */
public abstract class PackagesGrantModel extends PackagesGrant {
  private final String rewardPackage;
  private final List<PackagesGrant$PackageProduct> packageProducts;

  public PackagesGrantModel(String rewardPackage, List<PackagesGrant$PackageProduct> packageProducts) {
    this.rewardPackage = rewardPackage;
    // The list is stored as given, not copied, so later changes to it change what equals and
    // hashCode report.
    this.packageProducts = packageProducts;
  }

  @Override
  public String rewardPackage() {
    return rewardPackage;
  }

  @Override
  public List<PackagesGrant$PackageProduct> packageProducts() {
    return packageProducts;
  }

  @Override
  public String toString() {
    return "PackagesGrant{"
        + "rewardPackage=" + rewardPackage
        + ", packageProducts=" + packageProducts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackagesGrant) {
      PackagesGrant that = (PackagesGrant) o;
      return (this.rewardPackage == null ? that.rewardPackage() == null : this.rewardPackage.equals(that.rewardPackage()))
          && (this.packageProducts == null ? that.packageProducts() == null : this.packageProducts.equals(that.packageProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, h = 1 becomes 1000003, and XOR 0 keeps it. Times 1000003 then wraps
    // to -721379959, XOR 0 keeps that, so the hash is -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (rewardPackage == null) ? 0 : rewardPackage.hashCode();
    h *= 1000003;
    h ^= (packageProducts == null) ? 0 : packageProducts.hashCode();
    return h;
  }
}
