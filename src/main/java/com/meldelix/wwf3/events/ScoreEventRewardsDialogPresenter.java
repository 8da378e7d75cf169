/*
 * Drives the reward dialog for a score event in one of two modes, event complete or milestone,
 * fixed at construction from the dialog type in presenterData. The mode picks which dialog data
 * the challenge controller supplies for text and animations, and it turns on particles. Together
 * with the challenge's badge flag, the mode also decides whether a badge is parsed and shown. The
 * button opens the mystery box flow, and an opened score event box marks the interval reward
 * claimed. onShow registers this dialog with the manager, and advanceRewardQueue clears it and
 * asks for the next dialog.
 */
package com.meldelix.wwf3.events;

import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.DialogCloseRunnable;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;

/**
 * This class controls the rewards ceremony for both end-of-event dialogs and milestone event dialogs.
 */
@AutoFactory
public class ScoreEventRewardsDialogPresenter extends GenericLottieRewardsDialogPresenter {
    private static final String TAG = ScoreEventRewardsDialogPresenter.class.getSimpleName();
    private boolean isEventComplete = false;
    private boolean hasBadge = false;

    private ScoreEventChallengePresenterData presenterData;

    public ScoreEventChallengeController challengeController;
    public ScoreEventChallengeManager challengeManager;

    public ScoreEventRewardsDialogPresenter(ScoreEventChallengePresenterData presenterData, ScoreEventChallengeController challengeController,
                                            @Provided ClaimableMysteryBoxNavigatorFactory navigatorFactory,
                                            @Provided Words2Application application,
                                            @Provided ScoreEventChallengeManager challengeManager,
                                            @Provided SoloSeriesRequestProvider soloSeriesRequestProvider,
                                            @Provided OnMysteryBoxFlowFinishedUseCase useCaseBoxFlowFinished,
                                            @Provided OnMysteryBoxOpenedUseCase claimCompletedUseCase,
                                            @Provided ImageLoaderManager imageLoaderManager) {
        super(application, navigatorFactory, soloSeriesRequestProvider, useCaseBoxFlowFinished, claimCompletedUseCase, imageLoaderManager);
        this.challengeController = challengeController;
        this.challengeManager = challengeManager;
        this.presenterData = presenterData;
        // Both flags must be set before shouldShowBadge() runs below, because that override reads
        // them while the constructor is still executing.
        this.isEventComplete = this.presenterData.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE;
        this.hasBadge = this.challengeController.getChallenge().hasBadge();

        if(shouldShowBadge()){
            // The badge is read, and its custom configuration parsed for the device UI language,
            // only when a badge will be shown. In milestone mode badgeController is not touched
            // here.
            badgeController = this.challengeController.getBadge();
            String deviceUItoLanguageCode = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
            parseCustomConfigs(badgeController.getLocalizedCustomData(deviceUItoLanguageCode));
        }
    }

    @Override
    protected void populateDialogView() {
        ScoreEventChallengeDialogData dialogData;
        if (isEventComplete) {
            dialogData = this.challengeController.getChallengeCompleteDialogData();
            if(hasBadge){
                // Uses the inherited imageUrl field. A milestone dialog never loads a badge.
                dialogView.setBadgeImageUrl(imageUrl);
                dialogView.loadBadge();
            }
        } else {
            dialogData = this.challengeController.getMilestoneCompleteDialogData();
        }

        // The data's subtitle goes to the post-title slot and its message goes to the subtitle
        // slot.
        dialogView.setMainTitle(dialogData.title());
        dialogView.setPostTitle(dialogData.subtitle());
        dialogView.setSubtitle(dialogData.message());
        // The empty argument array passes no format arguments to the button string.
        dialogView.setButtonText(dialogView.getContext().getString(R.string.score_event_dialog_button, new Object[0]));
    }


    @Override
    protected void onMysteryBoxOpened(ClaimableItem$ClaimType claimed) {
        // Only a SCORE_EVENT claim with a reward controller present marks that interval reward
        // CLAIMED. Any other claim type, or a null controller, leaves the reward state unchanged.
        if(claimed ==  ClaimableItem$ClaimType.SCORE_EVENT &&
                presenterData.rewardController() != null) {
            this.challengeManager.setIntervalRewardState(presenterData.rewardController(), ChallengeIntervalRewardState.CLAIMED);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs after super.onShow() and records presenterData as the manager's current reward
        // dialog. advanceRewardQueue clears this record again.
        challengeManager.setCurrentRewardDialogData(presenterData);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected String getCenterAnimUrl() {
        // Uses the same mode switch as populateDialogView, so the text and the animations always
        // come from the same dialog data.
        return isEventComplete ? this.challengeController.getChallengeCompleteDialogData().centerAnimationUrl() : this.challengeController.getMilestoneCompleteDialogData().centerAnimationUrl();
    }

    @Override
    protected String getParticleAnimUrl() {
        return isEventComplete ? this.challengeController.getChallengeCompleteDialogData().particleAnimationUrl() : this.challengeController.getMilestoneCompleteDialogData().particleAnimationUrl();
    }

    @Override
    public void onDialogButtonClicked() {
        showMysteryBox(ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(presenterData.claimableId())
                .taxonomyGenus(presenterData.taxonomyGenus())
                .taxonomyClass(presenterData.taxonomyClass())
                .build());
    }

    @Override
    public void onClose() {
        // The close work is posted to the UI thread 200 ms later rather than run at once.
        UIUtils.runOnUIThreadDelayed(DialogCloseRunnable.lambdaFactory$(this), 200);
    }

    public static void advanceRewardQueue(ScoreEventRewardsDialogPresenter scoreEventRewardsDialogPresenter) {
        // Clears the current-dialog record first, then asks the manager to check for the next
        // reward dialog.
        scoreEventRewardsDialogPresenter.challengeManager.setCurrentRewardDialogData(null);
        scoreEventRewardsDialogPresenter.challengeManager.checkForNextRewardDialog();
    }

    @Override
    protected boolean shouldShowParticles() {
        // Particles show only in event-complete mode; a milestone dialog never shows them.
        return isEventComplete;
    }

    @Override
    protected boolean shouldShowBadge() {
        return isEventComplete && hasBadge;
    }
}
