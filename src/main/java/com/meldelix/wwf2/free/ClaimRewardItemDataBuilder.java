/*
 * Builds immutable reward-item values made of an icon resource id, a caption and an item type,
 * with value equality, hashing and a readable toString. The setters fill mutable builder fields
 * and return the builder, and build() copies those fields into a private Value. Later setter calls
 * therefore don't change Values that were already built. A field that is never set keeps its
 * default: 0 for the icon and null for the other two.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardItemData$Builder;
import android.support.annotation.DrawableRes;
import com.meldelix.words2.ui.dialog.claimreward.*;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardItemData;

/**
 * Builder implementation of ClaimRewardItemData.Builder: collects the properties and builds the value.
 */
public final class ClaimRewardItemDataBuilder extends ClaimRewardItemData$Builder {
    /**
     * Stays 0 until rewardItemIconResource is called, and the value is passed on without any
     * check.
     */
    private int rewardItemIconResource;
    private String rewardItemCaption;
    private ClaimRewardItemData$ItemType itemType;

    public ClaimRewardItemDataBuilder() {
    }

    @Override
    public ClaimRewardItemData$Builder rewardItemIconResource(int value) {
        this.rewardItemIconResource = value;
        return this;
    }

    @Override
    public ClaimRewardItemData$Builder rewardItemCaption(String value) {
        this.rewardItemCaption = value;
        return this;
    }

    @Override
    public ClaimRewardItemData$Builder itemType(ClaimRewardItemData$ItemType value) {
        this.itemType = value;
        return this;
    }

    @Override
    public ClaimRewardItemData build() {
        return new Value(rewardItemIconResource, rewardItemCaption, itemType);
    }

    private static final class Value extends ClaimRewardItemData {
        private final int rewardItemIconResource;
        private final String rewardItemCaption;
        private final ClaimRewardItemData$ItemType itemType;

        Value(int rewardItemIconResource, String rewardItemCaption, ClaimRewardItemData$ItemType itemType) {
            this.rewardItemIconResource = rewardItemIconResource;
            this.rewardItemCaption = rewardItemCaption;
            this.itemType = itemType;
        }

        @Override
        public int rewardItemIconResource() {
            return rewardItemIconResource;
        }

        @Override
        public String rewardItemCaption() {
            return rewardItemCaption;
        }

        @Override
        public ClaimRewardItemData$ItemType itemType() {
            return itemType;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any ClaimRewardItemData, not only this Value, and reads the other side
            // through its accessors. Another subclass with the same three values therefore
            // compares equal.
            if (!(o instanceof ClaimRewardItemData)) return false;
            ClaimRewardItemData that = (ClaimRewardItemData) o;
            // Caption and type go through Objects.equals, so two nulls count as equal and a null
            // on either side never throws.
            return rewardItemIconResource == that.rewardItemIconResource()
                    && java.util.Objects.equals(rewardItemCaption, that.rewardItemCaption())
                    && java.util.Objects.equals(itemType, that.itemType());
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Each step multiplies the running hash by 1000003, letting int overflow wrap, and
            // XORs in the next field. With an icon of 5 the first step gives 1 * 1000003 ^ 5 =
            // 1000006. A null caption or type adds 0. Reordering these steps changes every hash,
            // and equal values always get equal hashes.
            h = h * 1000003 ^ rewardItemIconResource;
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardItemCaption);
            h = h * 1000003 ^ java.util.Objects.hashCode(itemType);
            return h;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, and a null caption or type prints as the text
            // null.
            return "ClaimRewardItemData{"
                    + "rewardItemIconResource=" + rewardItemIconResource + ", "
                    + "rewardItemCaption=" + rewardItemCaption + ", "
                    + "itemType=" + itemType
                    + "}";
        }
    }
}
