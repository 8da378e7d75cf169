/*
 * Describes one reward row: name and value text, a drawable icon, and whether dividers show above
 * and below. builder() presets the icon to -1, which SimpleRewardItemViewHolder treats as no icon,
 * and turns both dividers on, so callers set only what differs.
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.SimpleRewardItemDataBuilderImpl;

public abstract class SimpleRewardItemData {

    public abstract String itemName();

    public abstract String itemValue();

    @DrawableRes
    public abstract int itemIcon();

    public abstract boolean shouldShowTopDivider();

    public abstract boolean shouldShowBottomDivider();

    public abstract SimpleRewardItemData$Builder toBuilder();

    public static SimpleRewardItemData$Builder builder() {
        return new SimpleRewardItemDataBuilderImpl()
                .itemIcon(-1)
                .shouldShowTopDivider(true)
                .shouldShowBottomDivider(true);
    }

}
