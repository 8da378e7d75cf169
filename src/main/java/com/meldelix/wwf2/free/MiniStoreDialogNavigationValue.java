/*
 * Immutable pair of inventory item types describing a mini store navigation from one item type to
 * another, with value equality over both.
 */
package com.meldelix.wwf2.free;

import android.support.annotation.Nullable;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.navigator.*;
import com.meldelix.words2.store.navigator.MiniStoreDialogNavigationData;

/**
 * Value implementation of MiniStoreDialogNavigationData: holds the properties given at construction.
 */
public final class MiniStoreDialogNavigationValue extends MiniStoreDialogNavigationData {
    /**
     * Target and source item types; either may be null, as nothing here checks them.
     */
    private final InventoryItemType toItemType;
    private final InventoryItemType fromItemType;

    public MiniStoreDialogNavigationValue(InventoryItemType toItemType, InventoryItemType fromItemType) {
        this.toItemType = toItemType;
        this.fromItemType = fromItemType;
    }

    @Override
    public InventoryItemType toItemType() {
        return toItemType;
    }

    @Override
    public InventoryItemType fromItemType() {
        return fromItemType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Matches any MiniStoreDialogNavigationData implementation, reading its fields through the
        // accessors.
        if (!(o instanceof MiniStoreDialogNavigationData)) return false;
        MiniStoreDialogNavigationData that = (MiniStoreDialogNavigationData) o;
        // Each type is compared in its own position, so swapping toItemType and fromItemType gives
        // an unequal value.
        return java.util.Objects.equals(toItemType, that.toItemType())
                && java.util.Objects.equals(fromItemType, that.fromItemType());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // The hash is ((1 * 1000003) ^ hash(to)) * 1000003 ^ hash(from); with both null that is
        // 1000003 * 1000003, which wraps in int to -721379959.
        h = h * 1000003 ^ java.util.Objects.hashCode(toItemType);
        h = h * 1000003 ^ java.util.Objects.hashCode(fromItemType);
        return h;
    }

    @Override
    public String toString() {
        // Both item types are printed through their own toString, or as null.
        return "MiniStoreDialogNavigationData{"
                + "toItemType=" + toItemType + ", "
                + "fromItemType=" + fromItemType
                + "}";
    }
}
