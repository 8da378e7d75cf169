/*
 * Adapts a list of package names into an RxJava filter predicate. lambdaFactory$ captures the
 * list. Each call passes the list and the incoming package to
 * GetNamedPackagesUseCase.containsPackage and returns its answer unchanged.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.usecase.GetNamedPackagesUseCase;

import java.util.List;

import rx.functions.Func1;

/**
 * Callback made by lambdaFactory$: keeps the packages whose identifier is in the list.
 */
public final class NamedPackagesFilter implements Func1<Package, Boolean> {
  /**
   * The caller's own list reference is kept, not a copy, so later changes to that list are what
   * later calls pass on.
   */
  private final List<String> namedPackages;

  private NamedPackagesFilter(List<String> namedPackages) {
    this.namedPackages = namedPackages;
  }

  public static Func1<Package, Boolean> lambdaFactory$(List<String> namedPackages) {
    return new NamedPackagesFilter(namedPackages);
  }

  @Override
  public Boolean call(Package economyPackage) {
    return GetNamedPackagesUseCase.containsPackage(namedPackages, economyPackage);
  }
}
