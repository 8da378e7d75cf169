/*
 * Func1 that maps each Package to a StoreItemPresenter by calling a static factory on the use case
 * with a use case and data captured when the mapper was made.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase$Data;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import rx.functions.Func1;

/**
 * Callback made by lambdaFactory$: wraps a package in a store item presenter for the asked view.
 */
public final class StorePresenterMapper implements Func1<Package, StoreItemPresenter> {
  /**
   * Both captured values are fixed for the mapper's life, so every package one instance maps gets
   * a presenter built from the same use case and data.
   */
  private final GetPackagesContainingExactlyOneProductUseCase useCase;
  private final GetPackagesContainingExactlyOneProductUseCase$Data data;

  private StorePresenterMapper(GetPackagesContainingExactlyOneProductUseCase useCase, GetPackagesContainingExactlyOneProductUseCase$Data data) {
    this.useCase = useCase;
    this.data = data;
  }

  public static Func1<Package, StoreItemPresenter> lambdaFactory$(GetPackagesContainingExactlyOneProductUseCase useCase, GetPackagesContainingExactlyOneProductUseCase$Data data) {
    return new StorePresenterMapper(useCase, data);
  }

  @Override
  public StoreItemPresenter call(Package vopPackage) {
    // The package is passed straight through; any null handling is left to createPresenter.
    return GetPackagesContainingExactlyOneProductUseCase.createPresenter(useCase, data, vopPackage);
  }
}
