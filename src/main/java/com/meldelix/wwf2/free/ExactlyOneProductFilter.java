/*
 * RxJava Func1 predicate over Package values that hands each test to
 * GetPackagesContainingExactlyOneProductUseCase.hasSingleMatchingProduct, bound to the Data given
 * when the filter is made.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase$Data;

import rx.functions.Func1;

/**
 * Callback made by lambdaFactory$: keeps packages holding exactly one product of the asked type.
 */
public final class ExactlyOneProductFilter implements Func1<Package, Boolean> {
  /**
   * Captured once, so every package this filter tests is checked against the same Data.
   */
  private final GetPackagesContainingExactlyOneProductUseCase$Data data;

  private ExactlyOneProductFilter(GetPackagesContainingExactlyOneProductUseCase$Data data) {
    this.data = data;
  }

  public static Func1<Package, Boolean> lambdaFactory$(GetPackagesContainingExactlyOneProductUseCase$Data data) {
    return new ExactlyOneProductFilter(data);
  }

  @Override
  public Boolean call(Package vopPackage) {
    // Func1 needs a Boolean object; the use case's answer alone decides whether the package
    // passes.
    return GetPackagesContainingExactlyOneProductUseCase.hasSingleMatchingProduct(data, vopPackage);
  }
}
