/*
 * Collects six purchase flow properties and freezes them into an immutable Value. Each setter
 * stores its argument and returns the same builder so that calls chain. build copies the current
 * fields into a new Value, so later setter calls do not alter data already built, and one builder
 * can produce several values. No property is required: unset references stay null, showMiniStore
 * stays false and transition stays 0. Value supplies accessors, plus equals, hashCode and toString
 * that cover all six properties.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData$Builder;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.store.navigator.*;
import com.meldelix.words2.store.navigator.PurchaseFlowNavigator$PurchaseFlowData;

/**
 * Builder implementation of PurchaseFlowNavigator$PurchaseFlowData.Builder: collects the properties and builds the value.
 */
public final class PurchaseFlowDataBuilder extends PurchaseFlowNavigator$PurchaseFlowData$Builder {
    /**
     * Unset references remain null and go into build as null; nothing here rejects them.
     */
    private com.meldelix.wfframework.economy.Package toPurchase;
    private StoreView$StoreViewContext storeViewContext;
    private boolean showMiniStore;
    private InventoryItemType miniStoreItemType;
    private InventoryItemType fromMiniStoreItemType;
    /**
     * Stored as given, with no range check; 0 when never set.
     */
    private int transition;

    public PurchaseFlowDataBuilder() {
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setToPurchase(com.meldelix.wfframework.economy.Package value) {
        this.toPurchase = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setStoreViewContext(StoreView$StoreViewContext value) {
        this.storeViewContext = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setShowMiniStore(boolean value) {
        this.showMiniStore = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setMiniStoreItemType(InventoryItemType value) {
        this.miniStoreItemType = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setFromMiniStoreItemType(InventoryItemType value) {
        this.fromMiniStoreItemType = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData$Builder setTransition(int value) {
        this.transition = value;
        return this;
    }

    @Override
    public PurchaseFlowNavigator$PurchaseFlowData build() {
        // Reads the fields at this moment, so calling build twice without changes gives two
        // distinct but equal values.
        return new Value(toPurchase, storeViewContext, showMiniStore, miniStoreItemType, fromMiniStoreItemType, transition);
    }

    /**
     * Private, so callers see only the PurchaseFlowData type and get instances only through build.
     */
    private static final class Value extends PurchaseFlowNavigator$PurchaseFlowData {
        private final com.meldelix.wfframework.economy.Package toPurchase;
        private final StoreView$StoreViewContext storeViewContext;
        private final boolean showMiniStore;
        private final InventoryItemType miniStoreItemType;
        private final InventoryItemType fromMiniStoreItemType;
        private final int transition;

        /**
         * Arguments are stored as given; references are not copied, so a Package or context read
         * through an accessor is the caller's own object.
         */
        Value(com.meldelix.wfframework.economy.Package toPurchase, StoreView$StoreViewContext storeViewContext, boolean showMiniStore, InventoryItemType miniStoreItemType, InventoryItemType fromMiniStoreItemType, int transition) {
            this.toPurchase = toPurchase;
            this.storeViewContext = storeViewContext;
            this.showMiniStore = showMiniStore;
            this.miniStoreItemType = miniStoreItemType;
            this.fromMiniStoreItemType = fromMiniStoreItemType;
            this.transition = transition;
        }

        @Override
        public com.meldelix.wfframework.economy.Package toPurchase() {
            return toPurchase;
        }

        @Override
        public StoreView$StoreViewContext storeViewContext() {
            return storeViewContext;
        }

        @Override
        public boolean showMiniStore() {
            return showMiniStore;
        }

        @Override
        public InventoryItemType miniStoreItemType() {
            return miniStoreItemType;
        }

        @Override
        public InventoryItemType fromMiniStoreItemType() {
            return fromMiniStoreItemType;
        }

        @Override
        public int transition() {
            return transition;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any PurchaseFlowData and compares through its accessors, so another
            // implementation with equal properties counts as equal.
            if (!(o instanceof PurchaseFlowNavigator$PurchaseFlowData)) return false;
            PurchaseFlowNavigator$PurchaseFlowData that = (PurchaseFlowNavigator$PurchaseFlowData) o;
            // Objects.equals treats two nulls as equal, so properties left unset on both sides
            // match; the boolean and the int are compared with ==.
            return java.util.Objects.equals(toPurchase, that.toPurchase())
                    && java.util.Objects.equals(storeViewContext, that.storeViewContext())
                    && showMiniStore == that.showMiniStore()
                    && java.util.Objects.equals(miniStoreItemType, that.miniStoreItemType())
                    && java.util.Objects.equals(fromMiniStoreItemType, that.fromMiniStoreItemType())
                    && transition == that.transition();
        }

        @Override
        public int hashCode() {
            // Each step computes (h * 1000003) ^ part, because * binds tighter than ^, and
            // overflow wraps silently. For example, a null toPurchase gives 1 * 1000003 ^ 0 =
            // 1000003 after the first step. Every property compared in equals takes part, which
            // keeps hashCode consistent with equals.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(toPurchase);
            h = h * 1000003 ^ java.util.Objects.hashCode(storeViewContext);
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            h = h * 1000003 ^ (showMiniStore ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(miniStoreItemType);
            h = h * 1000003 ^ java.util.Objects.hashCode(fromMiniStoreItemType);
            h = h * 1000003 ^ transition;
            return h;
        }

        @Override
        public String toString() {
            // Lists all six properties by name; null references print as "null" through string
            // concatenation.
            return "PurchaseFlowNavigator$PurchaseFlowData{"
                    + "toPurchase=" + toPurchase + ", "
                    + "storeViewContext=" + storeViewContext + ", "
                    + "showMiniStore=" + showMiniStore + ", "
                    + "miniStoreItemType=" + miniStoreItemType + ", "
                    + "fromMiniStoreItemType=" + fromMiniStoreItemType + ", "
                    + "transition=" + transition
                    + "}";
        }
    }
}
