package com.meldelix.wwf2.free;

import com.meldelix.words2.economy.EconomyManager;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: asks the economy manager whether to show the store FTUE.
 */
public final class StoreFtueDeferrer implements Func0<Observable<Boolean>> {
  private final EconomyManager economyManager;

  private StoreFtueDeferrer(EconomyManager economyManager) {
    this.economyManager = economyManager;
  }

  public static Func0<Observable<Boolean>> lambdaFactory$(EconomyManager economyManager) {
    return new StoreFtueDeferrer(economyManager);
  }

  @Override
  public Observable<Boolean> call() {
    return economyManager.shouldShowStoreFtue();
  }
}
