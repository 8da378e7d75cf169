/*
 * Data a presenter supplies for one inventory row: quantity held, item type and icon drawable.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;

public interface InventoryItemViewHolder$Presenter {
    long getQuantity();
    InventoryItemType getInventoryItemType();
    @DrawableRes int getIcon();
}
