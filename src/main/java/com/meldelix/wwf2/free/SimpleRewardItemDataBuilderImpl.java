/*
 * Collects five reward-row properties through chained setters, each returning this, and freezes
 * them in the private Value class when build is called. Value answers its accessors from final
 * fields, can turn itself back into a prefilled builder through toBuilder, and compares and hashes
 * by all five values. build checks nothing, so properties never set reach the value as null
 * strings, a zero icon and false dividers.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData$Builder;
import android.support.annotation.DrawableRes;
import com.meldelix.words2.ui.referrals.rewards.*;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;

/**
 * Builder implementation of SimpleRewardItemData.Builder: collects the properties and builds the value.
 */
public final class SimpleRewardItemDataBuilderImpl extends SimpleRewardItemData$Builder {
    private String itemName;
    private String itemValue;
    /**
     * Plain int, so a built value cannot tell an icon that was never set from one set to 0.
     */
    private int itemIcon;
    private boolean shouldShowTopDivider;
    private boolean shouldShowBottomDivider;

    public SimpleRewardItemDataBuilderImpl() {
    }

    @Override
    public SimpleRewardItemData$Builder itemName(String value) {
        this.itemName = value;
        return this;
    }

    @Override
    public SimpleRewardItemData$Builder itemValue(String value) {
        this.itemValue = value;
        return this;
    }

    @Override
    public SimpleRewardItemData$Builder itemIcon(int value) {
        this.itemIcon = value;
        return this;
    }

    @Override
    public SimpleRewardItemData$Builder shouldShowTopDivider(boolean value) {
        this.shouldShowTopDivider = value;
        return this;
    }

    @Override
    public SimpleRewardItemData$Builder shouldShowBottomDivider(boolean value) {
        this.shouldShowBottomDivider = value;
        return this;
    }

    /**
     * Each call makes a new Value from the builder's current fields, so one builder can yield
     * several values, and setters called afterwards leave values already built unchanged.
     */
    @Override
    public SimpleRewardItemData build() {
        return new Value(itemName, itemValue, itemIcon, shouldShowTopDivider, shouldShowBottomDivider);
    }

    private static final class Value extends SimpleRewardItemData {
        private final String itemName;
        private final String itemValue;
        private final int itemIcon;
        private final boolean shouldShowTopDivider;
        private final boolean shouldShowBottomDivider;

        Value(String itemName, String itemValue, int itemIcon, boolean shouldShowTopDivider, boolean shouldShowBottomDivider) {
            this.itemName = itemName;
            this.itemValue = itemValue;
            this.itemIcon = itemIcon;
            this.shouldShowTopDivider = shouldShowTopDivider;
            this.shouldShowBottomDivider = shouldShowBottomDivider;
        }

        @Override
        public String itemName() {
            return itemName;
        }

        @Override
        public String itemValue() {
            return itemValue;
        }

        @Override
        public int itemIcon() {
            return itemIcon;
        }

        @Override
        public boolean shouldShowTopDivider() {
            return shouldShowTopDivider;
        }

        @Override
        public boolean shouldShowBottomDivider() {
            return shouldShowBottomDivider;
        }

        /**
         * Returns a fresh builder seeded with this value's five fields, so edits made through it
         * and a later build produce a new value while this one stays as it is.
         */
        @Override
        public SimpleRewardItemData$Builder toBuilder() {
            return new SimpleRewardItemDataBuilderImpl().itemName(itemName).itemValue(itemValue).itemIcon(itemIcon)
                    .shouldShowTopDivider(shouldShowTopDivider).shouldShowBottomDivider(shouldShowBottomDivider);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any SimpleRewardItemData, not only Value, and reads the other side through
            // its accessors; Objects.equals lets two null names or two null values match.
            if (!(o instanceof SimpleRewardItemData)) return false;
            SimpleRewardItemData that = (SimpleRewardItemData) o;
            return java.util.Objects.equals(itemName, that.itemName())
                    && java.util.Objects.equals(itemValue, that.itemValue())
                    && itemIcon == that.itemIcon()
                    && shouldShowTopDivider == that.shouldShowTopDivider()
                    && shouldShowBottomDivider == that.shouldShowBottomDivider();
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order equals checks them: each step multiplies by
            // 1000003, which binds before the XOR, then mixes in the next field's hash, and int
            // overflow just wraps. With a null itemName the first step gives 1 * 1000003 ^ 0 =
            // 1000003.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(itemName);
            h = h * 1000003 ^ java.util.Objects.hashCode(itemValue);
            h = h * 1000003 ^ itemIcon;
            // 1231 for true and 1237 for false are the values Boolean.hashCode returns.
            h = h * 1000003 ^ (shouldShowTopDivider ? 1231 : 1237);
            h = h * 1000003 ^ (shouldShowBottomDivider ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            return "SimpleRewardItemData{"
                    + "itemName=" + itemName + ", "
                    + "itemValue=" + itemValue + ", "
                    + "itemIcon=" + itemIcon + ", "
                    + "shouldShowTopDivider=" + shouldShowTopDivider + ", "
                    + "shouldShowBottomDivider=" + shouldShowBottomDivider
                    + "}";
        }
    }
}
