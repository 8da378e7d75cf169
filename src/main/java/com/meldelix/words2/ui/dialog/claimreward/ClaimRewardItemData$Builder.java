/*
 * Setters for the icon resource, caption and item type each return the builder, so calls chain
 * before build yields the item data.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.DrawableRes;

/**
 * Builder of ClaimRewardItemData: set each property, then build.
 */
public abstract class ClaimRewardItemData$Builder {
    public abstract ClaimRewardItemData$Builder rewardItemIconResource(int value);

    public abstract ClaimRewardItemData$Builder rewardItemCaption(String value);

    public abstract ClaimRewardItemData$Builder itemType(ClaimRewardItemData$ItemType value);

    public abstract ClaimRewardItemData build();
}
