/*
 * Adapts InventoryItemPresenter.onItemLoaded to an RxJava Action1. lambdaFactory$ binds the
 * presenter, and each emitted item is passed to that static method together with it.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenter;

import rx.functions.Action1;

/**
 * Callback made by lambdaFactory$: hands the loaded inventory item to the row presenter.
 */
public final class InventoryItemHandler implements Action1<InventoryItem> {
  /**
   * Held strongly, so the presenter stays reachable as long as this action is.
   */
  private final InventoryItemPresenter receiver;

  private InventoryItemHandler(InventoryItemPresenter receiver) {
    this.receiver = receiver;
  }

  public static Action1<InventoryItem> lambdaFactory$(InventoryItemPresenter receiver) {
    return new InventoryItemHandler(receiver);
  }

  @Override
  public void call(InventoryItem value) {
    InventoryItemPresenter.onItemLoaded(receiver, value);
  }
}
