/*
 * Final, package-private subclass that forwards all six purchase-result values unchanged to
 * PackagePurchaseResultBase and adds nothing.
 */
package com.meldelix.words2.economy.data;

import com.meldelix.wwf2.free.PackagePurchaseResultBase;

import java.util.List;

final class AutoValue_PackagePurchaseResult extends PackagePurchaseResultBase {

  AutoValue_PackagePurchaseResult(
      long dbId,
      long transactionDate,
      String receiptHash,
      long userFbid,
      List<String> productIdentifiers,
      String mtxIdentifier) {
    super(dbId, transactionDate, receiptHash, userFbid, productIdentifiers, mtxIdentifier);
  }

}
