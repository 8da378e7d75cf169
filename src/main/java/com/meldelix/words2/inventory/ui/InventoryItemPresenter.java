/*
 * Presents one inventory item type as a recycler row. When attached to its adapter it subscribes
 * to the item use case for its type. For each delivered item it stores the item and asks the
 * adapter to redraw this row, and the view holder then reads quantity, type and icon back through
 * the Presenter interface. Until an item arrives, the quantity reads as 0.
 */
package com.meldelix.words2.inventory.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;

import javax.inject.Named;

public class InventoryItemPresenter extends RecyclerViewPresenter<Void> implements InventoryItemViewHolder.Presenter {
  private InventoryItem item;
  private final GetInventoryItemUseCase getItemUseCase;
  private final ExceptionLogger exceptionLogger;
  private InventoryItemType itemType;

  InventoryItemPresenter(GetInventoryItemUseCase getItemUseCase, ExceptionLogger exceptionLogger,
    @Named("inventory_item_viewholder_class") Class<? extends ViewHolder> viewHolderClass,
                         InventoryItemType itemType) {
    super(viewHolderClass);
    this.getItemUseCase = getItemUseCase;
    this.exceptionLogger = exceptionLogger;
    this.itemType = itemType;
    // Rows from this presenter never show the offline overlay.
    setShowOverlayWhenOffline(false);
  }

  @Override
  public void onAttachedToAdapter() {
    // An UNKNOWN type is never queried; the attempt is logged and the row keeps quantity 0.
    if (itemType != InventoryItemType.UNKNOWN) {
      registerSubscription(getItemUseCase
              .execute(itemType, item -> setItem(item)));
    } else {
      exceptionLogger.caughtException(
        new Exception("Error: attemping to get inventory item with unknown key: " + itemType.getKey()));
    }
  }

  private void setItem(InventoryItem item) {
    this.item = item;
    mAdapter.handleDataChange(this);
  }

  @Override
  public long getQuantity() {
    return item != null ? item.quantity() : 0;
  }

  @Override
  public InventoryItemType getInventoryItemType() {
    return itemType;
  }

  @Override
  public int getIcon() {
    // The icon depends only on the type's key, so it is available before any item has loaded.
    return InventoryItemDisplayData.fromKey(itemType.getKey()).getIconResource();
  }
}
