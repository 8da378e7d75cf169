/*
 * Wraps an EconomyManager in an RxJava Func0 whose call() returns the manager's store packages
 * Observable, so the read happens only when the callback is invoked, not when it is made.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.EconomyManager;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: reads the packages the store may offer.
 */
public final class ExactlyOneProductDeferrer implements Func0<Observable<Package>> {
  private final EconomyManager economyManager;

  private ExactlyOneProductDeferrer(EconomyManager economyManager) {
    this.economyManager = economyManager;
  }

  /**
   * The constructor is private, so outside the class instances come only from here, a new one per
   * call.
   */
  public static Func0<Observable<Package>> lambdaFactory$(EconomyManager economyManager) {
    return new ExactlyOneProductDeferrer(economyManager);
  }

  @Override
  public Observable<Package> call() {
    return economyManager.getStorePackages();
  }
}
