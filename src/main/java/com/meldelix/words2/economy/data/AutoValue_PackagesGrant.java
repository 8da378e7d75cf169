/*
 * Final, package-private subclass that forwards the identifier and product list to
 * PackagesGrantBase unchanged.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackagesGrantBase;

import java.util.List;

final class AutoValue_PackagesGrant extends PackagesGrantBase {

  AutoValue_PackagesGrant(
      String packageIdentifier,
      List<PackagesGrant.PackageProduct> packageProducts) {
    super(packageIdentifier, packageProducts);
  }

}
