/*
 * Abstract builder for SimpleRewardItemData. Each setter returns the builder so calls chain, and
 * build() turns the values set into the item.
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.support.annotation.DrawableRes;

/**
 * Builder of SimpleRewardItemData: set each property, then build.
 */
public abstract class SimpleRewardItemData$Builder {
    public abstract SimpleRewardItemData$Builder itemName(String value);

    public abstract SimpleRewardItemData$Builder itemValue(String value);

    public abstract SimpleRewardItemData$Builder itemIcon(int value);

    public abstract SimpleRewardItemData$Builder shouldShowTopDivider(boolean value);

    public abstract SimpleRewardItemData$Builder shouldShowBottomDivider(boolean value);

    /**
     * Produces the item from the values set before this call.
     */
    public abstract SimpleRewardItemData build();
}
