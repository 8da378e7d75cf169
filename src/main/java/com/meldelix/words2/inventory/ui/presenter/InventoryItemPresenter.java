/*
 * Presenter for one inventory row, built through an AutoFactory factory: the @Provided
 * dependencies are injected and the caller passes the item type. For a valid type the constructor
 * registers a subscription to that item's data. onItemLoaded stores the result and asks the
 * adapter to refresh this presenter. For INVALID it only logs, so no item is ever loaded and the
 * quantity stays 0. The getters feed InventoryItemViewHolder's bind step.
 */
package com.meldelix.words2.inventory.ui.presenter;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder$Presenter;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.InventoryItemHandler;

import javax.inject.Named;

@AutoFactory
public class InventoryItemPresenter extends RecyclerViewPresenter<Void> implements InventoryItemViewHolder$Presenter {
    private InventoryItemType itemType;
    private InventoryItem item;

    InventoryItemPresenter(
            @Provided GetInventoryItemUseCase inventoryItemUseCase,
            @Provided ExceptionLogger exceptionLogger,
            @Named("inventory_item_viewholder_class") @Provided Class<? extends ViewHolder> viewHolderClass,
            @NonNull InventoryItemType itemType) {
        super(viewHolderClass);
        this.itemType = itemType;

        // Only known types are fetched; an INVALID type is logged and leaves item null.
        if (this.itemType != InventoryItemType.INVALID) {
            registerSubscription(
                    inventoryItemUseCase.execute(this.itemType, InventoryItemHandler.lambdaFactory$(this)));
        } else {
            exceptionLogger.caughtException(new Exception("Error: attemping to get inventory item with unknown key: " + this.itemType.getKey()));
        }

        setShowOverlayWhenOffline(false);
    }

    public static void onItemLoaded(InventoryItemPresenter presenter, InventoryItem item) {
        presenter.item = item;

        // Stores first so the adapter's refresh reads the new quantity through getQuantity.
        presenter.mAdapter.handleDataChange(presenter);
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
    public @DrawableRes int getIcon() {
        // Display data is looked up by the type's key on every call.
        return InventoryItemDisplayData.fromKey(itemType.getKey()).getIconResource();
    }
}
