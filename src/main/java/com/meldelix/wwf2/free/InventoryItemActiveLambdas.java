/*
 * Defers an item-active check. lambdaFactory$ binds a use case and its request data, and each
 * call() asks GetInventoryItemActiveUseCase.observeItemActive for an Observable<Boolean> with
 * them.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: asks the inventory manager whether the item is active.
 */
public final class InventoryItemActiveLambdas implements Func0<Observable<Boolean>> {
  private final GetInventoryItemActiveUseCase receiver;
  private final GetInventoryItemActiveUseCase.GetInventoryItemActiveData data;

  private InventoryItemActiveLambdas(GetInventoryItemActiveUseCase receiver, GetInventoryItemActiveUseCase.GetInventoryItemActiveData data) {
    this.receiver = receiver;
    this.data = data;
  }

  public static Func0<Observable<Boolean>> lambdaFactory$(GetInventoryItemActiveUseCase receiver, GetInventoryItemActiveUseCase.GetInventoryItemActiveData data) {
    return new InventoryItemActiveLambdas(receiver, data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Observable<Boolean> call() {
    // Nothing runs until call(); each call builds a new Observable from the same bound receiver
    // and data.
    return GetInventoryItemActiveUseCase.observeItemActive(receiver, data);
  }
}
