/*
 * Concrete PackagesGrant that the Gson adapter builds; it only passes both fields to
 * PackagesGrantModel's constructor.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.wwf2.free.PackagesGrantModel;

import java.util.List;

final class AutoValue_PackagesGrant extends PackagesGrantModel {

  AutoValue_PackagesGrant(
      String rewardPackage,
      List<PackagesGrant$PackageProduct> packageProducts) {
    super(rewardPackage, packageProducts);
  }

}
