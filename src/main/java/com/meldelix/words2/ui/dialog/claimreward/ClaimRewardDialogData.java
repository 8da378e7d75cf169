/*
 * Holds everything the claim-reward dialog shows: the avatar user, the texts, three visibility
 * flags and the list of reward items, which ClaimRewardDialogView.setupView reads to fill its
 * layout.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wwf2.free.ClaimRewardDialogDataBuilder;

import java.util.List;

public abstract class ClaimRewardDialogData extends DialogMvpModel.DialogMvpData {

    /**
     * Presets ctaButtonText to null and all three flags to false, so a caller that skips them gets
     * no coin balance, info button or gift image, and the button keeps its layout text.
     */
    public static ClaimRewardDialogData$Builder builder() {
        return new ClaimRewardDialogDataBuilder()
                .ctaButtonText(null)
                .shouldShowCoinBalance(false)
                .shouldShowInfoButton(false)
                .shouldShowGiftImageView(false);
    }

    public abstract User avatarUser();

    @Nullable
    public abstract String ctaButtonText();

    public abstract boolean shouldShowCoinBalance();

    public abstract boolean shouldShowInfoButton();

    public abstract boolean shouldShowGiftImageView();

    public abstract List<ClaimRewardItemData> rewardItemData();

    public abstract String titleText();

    public abstract String subHeaderText();

    public abstract String rewardTitleText();

}
