/*
 * Presenter for the reward dialog shown when a referral completes. It fills the title and subtitle
 * from the referrals manager and the current user's avatar. The button and the back key both claim
 * the reward: they build mystery box data tagged as sender or recipient, optionally register it
 * with the mystery box manager, show the box through the base presenter and then mark the referral
 * flow completed. Closing also tells the popup manager the popup is gone.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.referrals.domain.W2ReferralsManager.W2ReferralState;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;

public class W3ReferralsCompletionDialogPresenter extends GenericLottieRewardsDialogPresenter {
    /**
     * Tag for exception logs from this dialog.
     */
    private static String tag = W3ReferralsCompletionDialogPresenter.class.getSimpleName();
    private final long claimableId;
    private final W3ReferralsManager referralsManager;
    private final Words2UserCenter userCenter;
    private final ExceptionLogger exceptionLogger;
    private MysteryBoxManager mysteryBoxManager;
    private ReactNativeEOSConfig reactNativeEOSConfig;
    private PopupManager popupManager;

    public W3ReferralsCompletionDialogPresenter(
            long claimableId,
            W3ReferralsManager referralsManager,
            Words2Application context,
            CustomTileEOSConfig customTileEOSConfig,
            SoloSeriesRequestProvider soloSeriesRequestProvider,
            ClaimableMysteryBoxNavigatorFactory claimableMysteryBoxNavigatorFactory,
            OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
            OnMysteryBoxOpenedUseCase onMysteryBoxOpenedUseCase,
            ImageLoaderManager imageLoaderManager,
            Words2UserCenter userCenter,
            MysteryBoxManager mysteryBoxManager,
            ExceptionLogger exceptionLogger,
            ReactNativeEOSConfig reactNativeEOSConfig,
            PopupManager popupManager) {
        super(context, customTileEOSConfig, claimableMysteryBoxNavigatorFactory, soloSeriesRequestProvider,
            onMysteryBoxFlowFinishedUseCase, onMysteryBoxOpenedUseCase, imageLoaderManager);

        this.claimableId = claimableId;
        this.referralsManager = referralsManager;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
        this.mysteryBoxManager = mysteryBoxManager;
        this.reactNativeEOSConfig = reactNativeEOSConfig;
        this.popupManager = popupManager;
    }

    @Override
    public void populateDialogView() {
        super.populateDialogView();
        // Passing null asks the manager for its text without a specific reward type.
        rewardsDialogView.setMainTitle(referralsManager.getTitleText(null));
        rewardsDialogView.setSubtitle(referralsManager.getSubtitleText(null));
        // A missing current user only skips the avatar and logs it; the title and subtitle are
        // already set and the dialog still shows.
        try {
            rewardsDialogView.loadAvatar(userCenter.getUser());
        } catch (UserNotFoundException e) {
            exceptionLogger.log(tag, "Unable to find current user for referrals reward dialog.");
        }
    }

    @Override
    public void onDialogButtonClicked() {
        // A zero claimable id means there is nothing to claim, so the dialog just closes and the
        // referral flow is left as it is.
        if (claimableId == 0) {
            close();
            return;
        }
        // Sender also covers ALL_INTERACTIONS_COMPLETED; any other state, such as
        // WAITING_FOR_RECIPIENT_CLAIM, is tagged recipient_dialog. The state is read before
        // onStateFlowCompleted below.
        W2ReferralState referralState = referralsManager.getCurrentReferralState();
        boolean isSender = (referralState == W2ReferralState.WAITING_FOR_SENDER_CLAIM)
                || (referralState == W2ReferralState.ALL_INTERACTIONS_COMPLETED);

        ClaimableMysteryBoxNavigatorData claimableData = ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(claimableId)
                .taxonomyClass(
                    isSender
                        ? "referrals_sender"
                        : "recipient_dialog"
                ).build();

        // The mystery box manager is told about the box only when the reward flow config is on;
        // the box is shown either way.
        if (reactNativeEOSConfig.isRewardFlowEnabled()) {
            mysteryBoxManager.onReceiveMysteryBox(claimableData);
        }
        showMysteryBox(claimableData);
        // Marking the flow completed comes last, after the box has been handed to the base
        // presenter.
        referralsManager.onStateFlowCompleted();
    }

    @Override
    public void onBackPressed() {
        // Back acts like the button, so dismissing with back still claims the reward.
        onDialogButtonClicked();
    }

    @Override
    public void onClose() {
        super.onClose();
        // Tells the popup manager this popup is gone, after the base close handling.
        popupManager.popupDismissed();
    }

    @Override
    public boolean hasReward() {
        return true;
    }

    @Override
    public boolean shouldShowBadge() {
        return false;
    }
}
