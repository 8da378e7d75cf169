/*
 * Data read by ClaimRewardDialogView.setupView to fill the dialog: the texts, the avatar user, the
 * flags for optional widgets and the reward items.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.ClaimRewardDialogDataBuilderImpl;

import java.util.List;

public abstract class ClaimRewardDialogData extends DialogMvpModel.DialogMvpData
{
  public static ClaimRewardDialogData$Builder builder()
  {
    // A null CTA text keeps the button's layout text, and the false flags hide the info button,
    // the gift image and the wallet. Title, sub-header, avatar and items get no default here.
    return new ClaimRewardDialogDataBuilderImpl()
            .ctaButtonText(null)
            .shouldShowCoinBalance(false)
            .shouldShowInfoButton(false)
            .shouldShowGiftImageView(false);
  }

  public abstract List<ClaimRewardItemData> rewardItemData();
  public abstract User avatarUser();
  public abstract String titleText();
  public abstract String rewardTitleText();
  public abstract String subHeaderText();
  public abstract boolean shouldShowInfoButton();
  public abstract boolean shouldShowGiftImageView();
  public abstract boolean shouldShowCoinBalance();
  public abstract String ctaButtonText();
}
