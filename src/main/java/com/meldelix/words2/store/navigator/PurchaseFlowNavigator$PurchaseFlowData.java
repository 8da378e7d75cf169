/*
 * Describes one purchase request as read-only values: the package to buy, the store context it
 * came from, whether a mini store is shown and for which item types, and a dialog transition
 * style. Callers get a builder whose transition is already set to the dialog animation style.
 */
package com.meldelix.words2.store.navigator;

import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.wwf2.free.PurchaseFlowDataBuilder;
import com.meldelix.wwf2.free.R;

public abstract class PurchaseFlowNavigator$PurchaseFlowData {
    public static PurchaseFlowNavigator$PurchaseFlowData$Builder builder() {
        // Presetting the transition means a caller that never sets it still builds data with a
        // valid style resource.
        return new PurchaseFlowDataBuilder()
                .setTransition(R.style.DialogAnimation);
    }

    @Nullable
    public abstract com.meldelix.wfframework.economy.Package toPurchase();

    public abstract StoreView$StoreViewContext storeViewContext();

    public abstract boolean showMiniStore();

    @Nullable
    public abstract InventoryItemType miniStoreItemType();

    @Nullable
    public abstract InventoryItemType fromMiniStoreItemType();

    @StyleRes
    public abstract int transition();
}
