/*
 * A single shared Func1 for RxJava that maps each PackagePurchaseResult to the Boolean returned by
 * GetIAPPurchaseFlowUseCase.isAvailable(). The incoming result plays no part in the answer.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.economy.usecase.GetIAPPurchaseFlowUseCase;

import rx.functions.Func1;

/**
 * Callback made by lambdaFactory$: turns each purchase flow result into the availability flag.
 */
public final class PurchaseFlowResultMapper implements Func1<PackagePurchaseResult, Boolean> {
  private static final PurchaseFlowResultMapper INSTANCE = new PurchaseFlowResultMapper();

  private PurchaseFlowResultMapper() {
  }

  /**
   * Always returns the same stateless instance.
   */
  public static Func1<PackagePurchaseResult, Boolean> lambdaFactory$() {
    return INSTANCE;
  }

  @Override
  public Boolean call(PackagePurchaseResult result) {
    // The result argument is not read.
    return GetIAPPurchaseFlowUseCase.isAvailable();
  }
}
