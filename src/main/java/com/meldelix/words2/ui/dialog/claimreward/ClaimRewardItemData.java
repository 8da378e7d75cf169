/*
 * Describes one reward in the claim-reward list: an icon drawable, a caption and an item type.
 * builder() presets the type to UNKNOWN, so callers can leave it out.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.ClaimRewardItemDataBuilder;

public abstract class ClaimRewardItemData {

    public static ClaimRewardItemData$Builder builder() {
        return new ClaimRewardItemDataBuilder()
                .itemType(ClaimRewardItemData$ItemType.UNKNOWN);
    }

    @DrawableRes
    public abstract int rewardItemIconResource();

    public abstract String rewardItemCaption();

    public abstract ClaimRewardItemData$ItemType itemType();
}
