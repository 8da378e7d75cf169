/*
 * Wraps an economy manager in a Func0 that asks it for all its packages each time call() runs,
 * rather than when the wrapper is made.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.EconomyManager;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: reads every package the economy manager holds.
 */
public final class NamedPackagesDeferrer implements Func0<Observable<Package>> {
  private final EconomyManager economyManager;

  private NamedPackagesDeferrer(EconomyManager economyManager) {
    this.economyManager = economyManager;
  }

  public static Func0<Observable<Package>> lambdaFactory$(EconomyManager economyManager) {
    return new NamedPackagesDeferrer(economyManager);
  }

  @Override
  public Observable<Package> call() {
    // Returns the manager's observable directly, with no caching, so every call asks the manager
    // again.
    return economyManager.getAllPackages();
  }
}
