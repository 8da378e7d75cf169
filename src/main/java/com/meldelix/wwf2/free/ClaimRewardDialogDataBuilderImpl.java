/*
 * Builder and value type for the referrals package's ClaimRewardDialogData, whose avatar is a wwf3
 * User. Setters store one value each and return this. build snapshots the nine values into a
 * private Value, which returns them and defines equals, hashCode and toString over all nine in the
 * order list, user, three texts, three flags, CTA text. Nothing is checked or defaulted beyond
 * Java's own defaults.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.referrals.ui.ClaimRewardDialogData$Builder;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.wwf3.user.data.User;
import java.util.List;
import com.meldelix.words2.referrals.ui.*;
import com.meldelix.words2.referrals.ui.ClaimRewardDialogData;

/**
 * Builder implementation of ClaimRewardDialogData.Builder: collects the properties and builds the value.
 */
public final class ClaimRewardDialogDataBuilderImpl extends ClaimRewardDialogData$Builder {
    /**
     * Builder state: the last value set wins, and build leaves the fields in place, so repeated
     * builds reflect whatever has been set so far.
     */
    private List<ClaimRewardItemData> rewardItemData;
    private User avatarUser;
    private String titleText;
    private String rewardTitleText;
    private String subHeaderText;
    private boolean shouldShowInfoButton;
    private boolean shouldShowGiftImageView;
    private boolean shouldShowCoinBalance;
    private String ctaButtonText;

    /**
     * Starts with null objects and false flags; build accepts that state as it is.
     */
    public ClaimRewardDialogDataBuilderImpl() {
    }

    @Override
    public ClaimRewardDialogData$Builder rewardItemData(List<ClaimRewardItemData> value) {
        // Stores the caller's list itself, not a copy, so later changes to it show through every
        // Value built from this builder.
        this.rewardItemData = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder avatarUser(User value) {
        this.avatarUser = value;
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
    public ClaimRewardDialogData$Builder shouldShowCoinBalance(boolean value) {
        this.shouldShowCoinBalance = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData$Builder ctaButtonText(String value) {
        this.ctaButtonText = value;
        return this;
    }

    @Override
    public ClaimRewardDialogData build() {
        // Arguments follow Value's constructor order: list, user, title, reward title and sub
        // header texts, the info, gift and coin flags, then CTA text. The three String texts and
        // three booleans sit side by side, so a swap among them would compile unnoticed.
        return new Value(rewardItemData, avatarUser, titleText, rewardTitleText, subHeaderText, shouldShowInfoButton, shouldShowGiftImageView, shouldShowCoinBalance, ctaButtonText);
    }

    /**
     * Fields are final, yet the list and user are only referenced, so changes made to them
     * elsewhere show through this value.
     */
    private static final class Value extends ClaimRewardDialogData {
        private final List<ClaimRewardItemData> rewardItemData;
        private final User avatarUser;
        private final String titleText;
        private final String rewardTitleText;
        private final String subHeaderText;
        private final boolean shouldShowInfoButton;
        private final boolean shouldShowGiftImageView;
        private final boolean shouldShowCoinBalance;
        private final String ctaButtonText;

        Value(List<ClaimRewardItemData> rewardItemData, User avatarUser, String titleText, String rewardTitleText, String subHeaderText, boolean shouldShowInfoButton, boolean shouldShowGiftImageView, boolean shouldShowCoinBalance, String ctaButtonText) {
            this.rewardItemData = rewardItemData;
            this.avatarUser = avatarUser;
            this.titleText = titleText;
            this.rewardTitleText = rewardTitleText;
            this.subHeaderText = subHeaderText;
            this.shouldShowInfoButton = shouldShowInfoButton;
            this.shouldShowGiftImageView = shouldShowGiftImageView;
            this.shouldShowCoinBalance = shouldShowCoinBalance;
            this.ctaButtonText = ctaButtonText;
        }

        @Override
        public List<ClaimRewardItemData> rewardItemData() {
            return rewardItemData;
        }

        @Override
        public User avatarUser() {
            return avatarUser;
        }

        @Override
        public String titleText() {
            return titleText;
        }

        @Override
        public String rewardTitleText() {
            return rewardTitleText;
        }

        @Override
        public String subHeaderText() {
            return subHeaderText;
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
        public boolean shouldShowCoinBalance() {
            return shouldShowCoinBalance;
        }

        @Override
        public String ctaButtonText() {
            return ctaButtonText;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any ClaimRewardDialogData of this package and reads it through its
            // accessors, so another implementation with equal values also matches; nulls match
            // only nulls.
            if (!(o instanceof ClaimRewardDialogData)) return false;
            ClaimRewardDialogData that = (ClaimRewardDialogData) o;
            return java.util.Objects.equals(rewardItemData, that.rewardItemData())
                    && java.util.Objects.equals(avatarUser, that.avatarUser())
                    && java.util.Objects.equals(titleText, that.titleText())
                    && java.util.Objects.equals(rewardTitleText, that.rewardTitleText())
                    && java.util.Objects.equals(subHeaderText, that.subHeaderText())
                    && shouldShowInfoButton == that.shouldShowInfoButton()
                    && shouldShowGiftImageView == that.shouldShowGiftImageView()
                    && shouldShowCoinBalance == that.shouldShowCoinBalance()
                    && java.util.Objects.equals(ctaButtonText, that.ctaButtonText());
        }

        @Override
        public int hashCode() {
            // Starts at 1 and for each field, in the order equals checks them, does (h * 1000003)
            // ^ fieldHash; null hashes as 0 and a flag as 1231 when true or 1237 when false. With
            // a null list, the first step gives 1 * 1000003 ^ 0 = 1000003. Later multiplications
            // overflow and wrap, as int arithmetic does. Objects equal under equals get equal
            // hashes because both methods use the same nine fields.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardItemData);
            h = h * 1000003 ^ java.util.Objects.hashCode(avatarUser);
            h = h * 1000003 ^ java.util.Objects.hashCode(titleText);
            h = h * 1000003 ^ java.util.Objects.hashCode(rewardTitleText);
            h = h * 1000003 ^ java.util.Objects.hashCode(subHeaderText);
            h = h * 1000003 ^ (shouldShowInfoButton ? 1231 : 1237);
            h = h * 1000003 ^ (shouldShowGiftImageView ? 1231 : 1237);
            h = h * 1000003 ^ (shouldShowCoinBalance ? 1231 : 1237);
            h = h * 1000003 ^ java.util.Objects.hashCode(ctaButtonText);
            return h;
        }

        @Override
        public String toString() {
            // Lists all nine fields as name=value in declaration order, printing null for unset
            // objects and using the list's own toString for the items.
            return "ClaimRewardDialogData{"
                    + "rewardItemData=" + rewardItemData + ", "
                    + "avatarUser=" + avatarUser + ", "
                    + "titleText=" + titleText + ", "
                    + "rewardTitleText=" + rewardTitleText + ", "
                    + "subHeaderText=" + subHeaderText + ", "
                    + "shouldShowInfoButton=" + shouldShowInfoButton + ", "
                    + "shouldShowGiftImageView=" + shouldShowGiftImageView + ", "
                    + "shouldShowCoinBalance=" + shouldShowCoinBalance + ", "
                    + "ctaButtonText=" + ctaButtonText
                    + "}";
        }
    }
}
