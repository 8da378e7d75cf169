/*
 * Declares the chained setters that fill in a ClaimRewardDialogData, each returning the builder,
 * and build(), which produces the finished value. ClaimRewardDialogData.builder() returns an
 * instance with the CTA text and the three visibility flags already set, so callers normally
 * supply only the user, the texts and the reward items.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import com.meldelix.wfframework.datamodel.User;

import java.util.List;

public abstract class ClaimRewardDialogData$Builder {
    public abstract ClaimRewardDialogData$Builder avatarUser(User user);

    public abstract ClaimRewardDialogData$Builder shouldShowCoinBalance(boolean shouldShowCoinBalance);

    public abstract ClaimRewardDialogData$Builder shouldShowInfoButton(boolean shouldShowInfoButton);

    public abstract ClaimRewardDialogData$Builder shouldShowGiftImageView(boolean shouldShowGiftImageView);

    public abstract ClaimRewardDialogData$Builder rewardItemData(List<ClaimRewardItemData> rewardItemData);

    public abstract ClaimRewardDialogData$Builder titleText(String titleText);

    public abstract ClaimRewardDialogData$Builder rewardTitleText(String rewardTitleText);

    public abstract ClaimRewardDialogData$Builder subHeaderText(String subHeaderText);

    public abstract ClaimRewardDialogData$Builder ctaButtonText(String buttonText);

    public abstract ClaimRewardDialogData build();
}
