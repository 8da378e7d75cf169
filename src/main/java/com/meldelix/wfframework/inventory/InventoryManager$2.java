package com.meldelix.wfframework.inventory;

import rx.Subscriber;

/**
 * Receives a replayed pending use. Its result needs no handling here: an error was already logged
 * and the use queued again for the next replay.
 */
final class InventoryManager$2 extends Subscriber<Boolean> {
  final InventoryManager inventoryManager;

  InventoryManager$2(InventoryManager inventoryManager) {
    this.inventoryManager = inventoryManager;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable throwable) {
  }

  @Override
  public void onNext(Boolean success) {
  }
}
