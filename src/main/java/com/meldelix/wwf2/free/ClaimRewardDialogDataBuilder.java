/*
 * Builder and value type for the claim-reward dialog data of the ui.dialog.claimreward package.
 * Each setter stores one of nine values and returns this. build passes the current values to a new
 * private Value, whose final fields back the accessors and whose equals, hashCode and toString use
 * all nine. Nothing is checked, so an unset user, list or text comes out null and an unset flag
 * false. ClaimRewardDialogDataBuilderImpl does the same for the referrals package's type, with
 * another field order.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardDialogData$Builder;
import android.support.annotation.Nullable;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import java.util.List;
import com.meldelix.words2.ui.dialog.claimreward.*;
import com.meldelix.words2.ui.dialog.claimreward.ClaimRewardDialogData;

/**
 * Builder implementation of ClaimRewardDialogData.Builder: collects the properties and builds the value.
 */
public final class ClaimRewardDialogDataBuilder extends ClaimRewardDialogData$Builder {
    /**
     * Builder state: a value set twice keeps the last one, and build clears nothing, so one
     * builder can make several values, each taking the state at its own build call.
     */
    private User avatarUser;
    private String ctaButtonText;
    private boolean shouldShowCoinBalance;
    private boolean shouldShowInfoButton;
    private boolean shouldShowGiftImageView;
    private List<ClaimRewardItemData> rewardItemData;
    private String titleText;
    private String subHeaderText;
    private String rewardTitleText;

    /**
     * Sets no defaults; fields left unset keep Java's defaults, null for objects and false for the
     * three flags.
     */
    public ClaimRewardDialogDataBuilder() {
    }

    @Override
    public ClaimRewardDialogData$Builder avatarUser(User value) {
        this.avatarUser = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder shouldShowCoinBalance(boolean value) {
        this.shouldShowCoinBalance = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder shouldShowInfoButton(boolean value) {
        this.shouldShowInfoButton = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder shouldShowGiftImageView(boolean value) {
        this.shouldShowGiftImageView = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder rewardItemData(List<ClaimRewardItemData> value) {
        // Only the list reference is stored, and Value keeps that same reference, so later changes
        // to the caller's list show through rewardItemData and change equals and hashCode results.
        this.rewardItemData = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder titleText(String value) {
        this.titleText = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder rewardTitleText(String value) {
        this.rewardTitleText = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder subHeaderText(String value) {
        this.subHeaderText = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder ctaButtonText(String value) {
        this.ctaButtonText = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData build() {
        // Argument order must match Value's constructor: user, CTA text, the three flags, the item
        // list, then title, sub header and reward title texts. Swapping two String arguments would
        // still compile but mix up the texts.
        return new Value(avatarUser, ctaButtonText, shouldShowCoinBalance, shouldShowInfoButton, shouldShowGiftImageView, rewardItemData, titleText, subHeaderText, rewardTitleText);
    }

    /**
     * Fields are final, but the user and list inside are only referenced, so the value is as
     * unchanging as those objects are.
     */
    private static final class Value extends ClaimRewardDialogData {
        private final User avatarUser;
        private final String ctaButtonText;
        private final boolean shouldShowCoinBalance;
        private final boolean shouldShowInfoButton;
        private final boolean shouldShowGiftImageView;
        private final List<ClaimRewardItemData> rewardItemData;
        private final String titleText;
        private final String subHeaderText;
        private final String rewardTitleText;

        Value(User avatarUser, String ctaButtonText, boolean shouldShowCoinBalance, boolean shouldShowInfoButton, boolean shouldShowGiftImageView, List<ClaimRewardItemData> rewardItemData, String titleText, String subHeaderText, String rewardTitleText) {
            this.avatarUser = avatarUser;
            this.ctaButtonText = ctaButtonText;
            this.shouldShowCoinBalance = shouldShowCoinBalance;
            this.shouldShowInfoButton = shouldShowInfoButton;
            this.shouldShowGiftImageView = shouldShowGiftImageView;
            this.rewardItemData = rewardItemData;
            this.titleText = titleText;
            this.subHeaderText = subHeaderText;
            this.rewardTitleText = rewardTitleText;
        }

        @Override
        public User avatarUser() {
            return avatarUser;
        }

        @Override
        public String ctaButtonText() {
            return ctaButtonText;
        }

        @Override
        public boolean shouldShowCoinBalance() {
            return shouldShowCoinBalance;
        }

        @Override
        public boolean shouldShowInfoButton() {
            return shouldShowInfoButton;
        }

        @Override
        public boolean shouldShowGiftImageView() {
            return shouldShowGiftImageView;
        }

        @Override
        public List<ClaimRewardItemData> rewardItemData() {
            return rewardItemData;
        }

        @Override
        public String titleText() {
            return titleText;
        }

        @Override
        public String subHeaderText() {
            return subHeaderText;
        }

        @Override
        public String rewardTitleText() {
            return rewardTitleText;
        }

        @Override
        public boolean equals(Object o) {
            // Identity short-cut; equal content is handled by the field-by-field check below.
            if (o == this) return true;
            if (!(o instanceof ClaimRewardDialogData)) return false;
            // Compares through the other object's accessors, so any ClaimRewardDialogData holding
            // equal values matches, not only another Value; Objects.equals lets a null field match
            // only null.
            ClaimRewardDialogData that = (ClaimRewardDialogData) o;
            return java.util.Objects.equals(avatarUser, that.avatarUser())
                    && java.util.Objects.equals(ctaButtonText, that.ctaButtonText())
                    && shouldShowCoinBalance == that.shouldShowCoinBalance()
                    && shouldShowInfoButton == that.shouldShowInfoButton()
                    && shouldShowGiftImageView == that.shouldShowGiftImageView()
                    && java.util.Objects.equals(rewardItemData, that.rewardItemData())
                    && java.util.Objects.equals(titleText, that.titleText())
                    && java.util.Objects.equals(subHeaderText, that.subHeaderText())
                    && java.util.Objects.equals(rewardTitleText, that.rewardTitleText());
        }

        @Override
        public int hashCode() {
            // For each field, in the same order as equals, multiplies h by 1000003 and then xors
            // in the field's hash, since * binds tighter than ^. A null counts as 0 and a flag as
            // 1231 or 1237, as in Boolean.hashCode. Worked first step with a null avatar: 1 *
            // 1000003 ^ 0 gives 1000003. Later steps overflow int and wrap, which is harmless for
            // a hash. Equal values under equals always hash the same, as both use the same nine
            // fields.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(avatarUser);
            h = h * 1000003 ^ java.util.Objects.hashCode(ctaButtonText);
            h = h * 1000003 ^ (shouldShowCoinBalance ? 1231 : 1237);
            h = h * 1000003 ^ (shouldShowInfoButton ? 1231 : 1237);
            h = h * 1000003 ^ (shouldShowGiftImageView ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardItemData);
            h = h * 1000003 ^ java.util.Objects.hashCode(titleText);
            h = h * 1000003 ^ java.util.Objects.hashCode(subHeaderText);
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardTitleText);
            return h;
        }

        @Override
        public String toString() {
            // Prints every field as name=value in declaration order; a null prints as null, and
            // the list prints through its own toString.
            return "ClaimRewardDialogData{"
                    + "avatarUser=" + avatarUser + ", "
                    + "ctaButtonText=" + ctaButtonText + ", "
                    + "shouldShowCoinBalance=" + shouldShowCoinBalance + ", "
                    + "shouldShowInfoButton=" + shouldShowInfoButton + ", "
                    + "shouldShowGiftImageView=" + shouldShowGiftImageView + ", "
                    + "rewardItemData=" + rewardItemData + ", "
                    + "titleText=" + titleText + ", "
                    + "subHeaderText=" + subHeaderText + ", "
                    + "rewardTitleText=" + rewardTitleText
                    + "}";
        }
    }
}
