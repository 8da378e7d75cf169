/*
 * Flatmap step of refreshInventoryItems that consumes the server's inventory result. It stores the
 * claimable items, parses the current-inventory JSON with the manager's serializer, writes the
 * parsed items to the inventory repository, and then signals refresh observers.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.wfframework.network.inventory.InventoryItemsResult;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class InventoryManager$3 implements Func1<InventoryItemsResult, Observable<Void>> {
  final InventoryManager inventoryManager;

  InventoryManager$3(InventoryManager InventoryManager) {
    this.inventoryManager = InventoryManager;
  }

  public final Observable<Void> call(InventoryItemsResult inventoryItemsResult) {

    //update claimable repo with claimables
    inventoryManager.claimableRepository.updateInventoryFromResults(inventoryItemsResult.claimableItems());

    //update current inventory with current
    List<InventoryItemDatabaseEntity> currentInventory = inventoryManager.serializer.parseInventoryItems(
        inventoryItemsResult.inventoryItemsJson());
    inventoryManager.inventoryRepository.updateInventory(currentInventory);
    //notify observers that the inventory was refreshed
    inventoryManager.inventoryRefreshRelay.call(null);
    // Returning an empty Observable makes the refresh chain complete without emitting any value,
    // so subscribers see only completion or an error.
    return Observable.empty();
  }
}
