/*
 * Turns packages into store presenters inside an RxJava map. lambdaFactory$ captures a
 * GetPackagesUseCase, and each call passes that use case and the package to the static
 * GetPackagesUseCase.createPresenter.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.usecase.GetPackagesUseCase;
import com.meldelix.words2.store.presenter.StoreItemPresenter;

import rx.functions.Func1;

/**
 * Callback made by lambdaFactory$: wraps a package in its store item presenter.
 */
public final class PackagePresenterMapper implements Func1<Package, StoreItemPresenter> {
  private final GetPackagesUseCase useCase;

  private PackagePresenterMapper(GetPackagesUseCase useCase) {
    this.useCase = useCase;
  }

  public static Func1<Package, StoreItemPresenter> lambdaFactory$(GetPackagesUseCase useCase) {
    return new PackagePresenterMapper(useCase);
  }

  @Override
  public StoreItemPresenter call(Package vopPackage) {
    // One presenter is requested per emitted package, so a stream of n packages makes n
    // createPresenter calls, and each result is returned as is.
    return GetPackagesUseCase.createPresenter(useCase, vopPackage);
  }
}
