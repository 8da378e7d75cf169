/*
 * Supplies a package stream on demand through an RxJava Func0, the type Observable.defer takes and
 * calls once per subscription. Each call asks the captured EconomyManager for getAllPackages at
 * that moment rather than when the factory ran.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.words2.economy.EconomyManager;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: reads every package the economy manager holds.
 */
public final class PackagesDeferrer implements Func0<Observable<Package>> {
  private final EconomyManager economyManager;

  private PackagesDeferrer(EconomyManager economyManager) {
    this.economyManager = economyManager;
  }

  public static Func0<Observable<Package>> lambdaFactory$(EconomyManager economyManager) {
    return new PackagesDeferrer(economyManager);
  }

  @Override
  public Observable<Package> call() {
    // Nothing is cached here; every call returns whatever getAllPackages returns.
    return economyManager.getAllPackages();
  }
}
