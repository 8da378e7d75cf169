/*
 * Builds immutable reward-item values for the referrals UI, made of an item type, a caption and an
 * icon resource id. It stores them through chained setters, and build() copies them into a private
 * Value with value equality, hashing and toString. Unset fields default to null for the type and
 * caption and 0 for the icon. A Value is unaffected by any setter call made after it was built.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardItemData$Builder;
import com.meldelix.words2.referrals.ui.*;
import com.meldelix.words2.referrals.ui.ClaimRewardItemData;

/**
 * Builder implementation of ClaimRewardItemData.Builder: collects the properties and builds the value.
 */
public final class ClaimRewardItemDataBuilderImpl extends ClaimRewardItemData$Builder {
    private ClaimRewardItemData$ItemType itemType;
    private String rewardItemCaption;
    private int rewardItemIconResource;

    public ClaimRewardItemDataBuilderImpl() {
    }

    @Override
    public ClaimRewardItemData$Builder itemType(ClaimRewardItemData$ItemType value) {
        this.itemType = value;
        return this;
    }

    @Override
    public ClaimRewardItemData$Builder rewardItemCaption(String value) {
        this.rewardItemCaption = value;
        return this;
    }

    @Override
    public ClaimRewardItemData$Builder rewardItemIconResource(int value) {
        this.rewardItemIconResource = value;
        return this;
    }

    @Override
    public ClaimRewardItemData build() {
        // Arguments follow the order of Value's constructor, which is type, caption, icon, and a
        // new field has to be added in the same position in both places.
        return new Value(itemType, rewardItemCaption, rewardItemIconResource);
    }

    private static final class Value extends ClaimRewardItemData {
        private final ClaimRewardItemData$ItemType itemType;
        private final String rewardItemCaption;
        private final int rewardItemIconResource;

        Value(ClaimRewardItemData$ItemType itemType, String rewardItemCaption, int rewardItemIconResource) {
            this.itemType = itemType;
            this.rewardItemCaption = rewardItemCaption;
            this.rewardItemIconResource = rewardItemIconResource;
        }

        @Override
        public ClaimRewardItemData$ItemType itemType() {
            return itemType;
        }

        @Override
        public String rewardItemCaption() {
            return rewardItemCaption;
        }

        @Override
        public int rewardItemIconResource() {
            return rewardItemIconResource;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Any ClaimRewardItemData of this package can match, because the comparison runs
            // through the other object's accessors rather than its fields.
            if (!(o instanceof ClaimRewardItemData)) return false;
            ClaimRewardItemData that = (ClaimRewardItemData) o;
            // Objects.equals lets a null type or caption match another null without throwing.
            return java.util.Objects.equals(itemType, that.itemType())
                    && java.util.Objects.equals(rewardItemCaption, that.rewardItemCaption())
                    && rewardItemIconResource == that.rewardItemIconResource();
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Mixes in the type first, then the caption, then the icon, each time multiplying by
            // 1000003 with int wraparound and XOR. With a null type the first step gives 1 *
            // 1000003 ^ 0 = 1000003. Changing the order changes the hash values but not equality.
            h = h * 1000003 ^ java.util.Objects.hashCode(itemType);
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardItemCaption);
            h = h * 1000003 ^ rewardItemIconResource;
            return h;
        }

        @Override
        public String toString() {
            // Prints the fields in the same order they are hashed, with nulls shown as the text
            // null.
            return "ClaimRewardItemData{"
                    + "itemType=" + itemType + ", "
                    + "rewardItemCaption=" + rewardItemCaption + ", "
                    + "rewardItemIconResource=" + rewardItemIconResource
                    + "}";
        }
    }
}
