/*
 * Referral screen presenter that upgrades the base content with a mystery box reward when one
 * applies. It runs the referral mystery box use case. A valid type sets the sender or recipient
 * title and subtitle for that type, plus the gift images, while INVALID or an error falls back to
 * the base content. Facebook Messenger invites are offered when the sharing check allows, and they
 * go through the referrals manager.
 */
package com.meldelix.wwf3.referrals.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigatorFactory;
import com.meldelix.words2.referrals.domain.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.referrals.ui.ReferralsTaxonomyHelper;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsPresenter;
import com.meldelix.words2.referrals.ui.W2ReferralsView;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.referrals.domain.GetReferralsMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;

public class W3ReferralsPresenter extends W2ReferralsPresenter implements com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter {
    /**
     * Same manager as the one passed to the base, kept typed as W3ReferralsManager for the
     * type-aware texts and the flow checks.
     */
    private final W3ReferralsManager referralsManager;
    private final GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase;

    @Inject
    public W3ReferralsPresenter(W2ReferralsView view,
                                Words2Application context,
                                W3ReferralsManager referralsManager,
                                Words2ConnectivityManager connectivityManager,
                                SimpleRewardItemPresenterFactory simpleRewardItemPresenterFactory,
                                ConfirmationDialogNavigator confirmationDialogNavigator,
                                GetReferralsSimpleRewardItemDataUseCase referralSimpleRewardItemDataUseCase,
                                Words2UserCenter userCenter,
                                Words2ZTrackHelper trackHelper,
                                ReferralsTaxonomyHelper referralsTaxonomyHelper,
                                @Named("is_tablet") boolean isTablet,
                                GetReferralsMysteryBoxRewardTypeUseCase mysteryBoxRewardTypeUseCase,
                                CreateGameAgainstUserNavigatorFactory createGameAgainstUserNavigatorFactory,
                                ReferralsEOSConfig referralsEOSConfig) {
        super(view, context, referralsManager, connectivityManager, simpleRewardItemPresenterFactory,
                confirmationDialogNavigator, referralSimpleRewardItemDataUseCase, userCenter, trackHelper,
                referralsTaxonomyHelper, isTablet, createGameAgainstUserNavigatorFactory, referralsEOSConfig);

        this.referralsManager = referralsManager;
        this.mysteryBoxRewardTypeUseCase = mysteryBoxRewardTypeUseCase;
    }

    @Override
    public void updateRecyclerViewContent() {
        // The reward type loads asynchronously. On error, the base list content is shown instead.
        registerSubscription(mysteryBoxRewardTypeUseCase.execute(null, this::handleRewardType,
                throwable -> super.updateRecyclerViewContent()));
    }

    /**
     * Receives the use case's result; the setup calls pass the type so the manager's texts match
     * the reward.
     */
    private void handleRewardType(MysteryBoxType type) {
        // INVALID, for example when no claim is pending, means no mystery box, so the base content
        // is shown just as on error.
        if (type != MysteryBoxType.INVALID) {
            // Sender flow is checked first; if neither flow applies, the title and subtitle are
            // left alone and only the gift images change.
            if (referralsManager.isInSenderFlow()) {
                mFragmentView.setupSenderDialog(referralsManager.getTitleText(type), referralsManager.getSubtitleText(type));
            } else if (referralsManager.isInRecipientFlow()) {
                mFragmentView.setupRecipientDialog(referralsManager.getTitleText(type), referralsManager.getSubtitleText(type));
            }

            // The large image of the type is used for both the main gift and the gift on the
            // avatar.
            int rewardDrawableId = type.getLargeImageResId();
            mFragmentView.setMainGiftDrawable(rewardDrawableId);
            mFragmentView.setReferralsAvatarGiftDrawable(rewardDrawableId);
        } else {
            super.updateRecyclerViewContent();
        }
    }

    @Override
    public boolean shouldShowFBMessengerInviteButton() {
        // Visibility of the Messenger button depends only on the sharing check for this context.
        return SharingUtils.shouldShowFBMessenger(context);
    }

    @Override
    public void onFBMessengerInviteButtonClicked() {
        // A null link makes the manager share its cached referrals link.
        referralsManager.showMessengerInviteFlow(null);
    }
}
