/*
 * Declares the setters for the data a purchase flow opens with: the package to buy, the store view
 * context, whether the mini store shows and with which item types, and a transition. build()
 * returns the finished data.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.wwf2.free.R;

/**
 * Builder of PurchaseFlowNavigator$PurchaseFlowData: set each property, then build.
 */
public abstract class PurchaseFlowNavigator$PurchaseFlowData$Builder {
    /**
     * The package type is written fully qualified here rather than imported.
     */
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setToPurchase(com.meldelix.wfframework.economy.Package value);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setStoreViewContext(StoreView$StoreViewContext value);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setShowMiniStore(boolean value);

    /**
     * The mini store's own item type and the one it was opened from are two separate values, each
     * with its own setter.
     */
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setMiniStoreItemType(InventoryItemType value);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setFromMiniStoreItemType(InventoryItemType value);

    /**
     * Each setter returns the builder so the calls chain before build().
     */
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setTransition(int value);

    public abstract PurchaseFlowNavigator$PurchaseFlowData build();
}
