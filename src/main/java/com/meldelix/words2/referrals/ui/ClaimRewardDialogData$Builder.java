/*
 * Builder contract for the claim-reward dialog's data: each setter returns the builder so calls
 * can chain, and build() yields the finished ClaimRewardDialogData. Instances come from
 * ClaimRewardDialogData.builder(), which presets the CTA text to null and the three visibility
 * flags to false, so callers override only what differs.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf3.user.data.User;

import java.util.List;

public abstract class ClaimRewardDialogData$Builder {
    public abstract ClaimRewardDialogData$Builder rewardItemData(List<ClaimRewardItemData> rewardItemData);

    public abstract ClaimRewardDialogData$Builder avatarUser(User avatarUser);

    public abstract ClaimRewardDialogData$Builder titleText(String titleText);

    public abstract ClaimRewardDialogData$Builder rewardTitleText(String rewardTitleText);

    public abstract ClaimRewardDialogData$Builder subHeaderText(String subHeaderText);

    public abstract ClaimRewardDialogData$Builder shouldShowInfoButton(boolean shouldShowInfoButton);

    public abstract ClaimRewardDialogData$Builder shouldShowGiftImageView(boolean shouldShowGiftImageView);

    public abstract ClaimRewardDialogData$Builder shouldShowCoinBalance(boolean shouldShowCoinBalance);

    public abstract ClaimRewardDialogData$Builder ctaButtonText(String ctaButtonText);

    public abstract ClaimRewardDialogData build();
}
