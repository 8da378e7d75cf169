/*
 * Func0 that captures a use case and its data and, on each call, asks the use case's static
 * toggleItem for an Observable<Boolean>.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;

import rx.Observable;
import rx.functions.Func0;

/**
 * Callback made by lambdaFactory$: toggles the inventory item through the use case's manager.
 */
public final class ToggleInventoryItemLambdas implements Func0<Observable<Boolean>> {
  private final ToggleInventoryItemUseCase receiver;
  private final ToggleInventoryItemUseCase.ToggleInventoryItemData data;

  private ToggleInventoryItemLambdas(ToggleInventoryItemUseCase receiver, ToggleInventoryItemUseCase.ToggleInventoryItemData data) {
    this.receiver = receiver;
    this.data = data;
  }

  public static Func0<Observable<Boolean>> lambdaFactory$(ToggleInventoryItemUseCase receiver, ToggleInventoryItemUseCase.ToggleInventoryItemData data) {
    return new ToggleInventoryItemLambdas(receiver, data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Observable<Boolean> call() {
    // Nothing is cached: repeated calls run toggleItem again with the same receiver and data.
    return ToggleInventoryItemUseCase.toggleItem(receiver, data);
  }
}
