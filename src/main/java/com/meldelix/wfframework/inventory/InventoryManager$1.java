/*
 * Callback handed to the user center when a use request gets HTTP 412. On failure it only logs the
 * error code and message. On success it zeroes the local quantity of the used item and then
 * applies the full inventory from the returned user data.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;
import com.meldelix.words2.userdata.data.UserData;

final class InventoryManager$1 implements AppModelCallback<UserData> {
  final InventoryManager inventoryManager;
  final UseInventoryItemDatas.UseInventoryItemData useData;

  InventoryManager$1(InventoryManager inventoryManager, UseInventoryItemDatas.UseInventoryItemData useData) {
    this.inventoryManager = inventoryManager;
    this.useData = useData;
  }

  public final void onError(AppModelErrorCode errorCode, String errorMessage) {
    this.inventoryManager.exceptionLogger.caughtException(new Exception("Error " + errorCode + ": " + errorMessage));
  }

  public final void onComplete(UserData userData) {
    // Zeroing runs before updateInventory, so whatever that call writes from the server lands
    // last.
    this.inventoryManager.inventoryRepository.setInventoryQuantity(this.useData.key(), 0);
    this.inventoryManager.inventoryRepository.updateInventory(userData.inventoryItems());
  }
}
