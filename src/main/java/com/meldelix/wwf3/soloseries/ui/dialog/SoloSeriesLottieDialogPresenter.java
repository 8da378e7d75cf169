/*
 * Builds and drives one solo-series dialog with Lottie animations, choosing its texts, badge,
 * animations and tracking by the dialog type fixed at construction. The constructor pulls badge
 * texts and an image URL for the event-complete dialog; buildDialogView creates the view and sets
 * the over-ladder flag, which onClose clears. onShow counts the animation JSON files to fetch,
 * downloads them, and funnels every result or failure into onAnimationsReady, which fills the view
 * once all are in. After a dialog, showSoloProgressionDialog asks the UI state manager what comes
 * next and may launch a mystery-box claim flow.
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.DelayedDialogAdvanceFactory;
import com.meldelix.wwf2.free.MysteryBoxFinishedActionFactory;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView.SoloSeriesDialogType;

import java.util.Map;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@AutoFactory
public class SoloSeriesLottieDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SoloSeriesLottieDialogView, DialogMvpModel.DialogMvpData, Object> {
    private W3SoloSeriesEventController eventController;
    /**
     * Assigned only in buildDialogView; the reward branch of showSoloProgressionDialog, onShow,
     * formatCountdownTime and getLocalizedString all dereference it, so the view must be built
     * before any of them run.
     */
    private SoloSeriesLottieDialogView dialogView;
    private final W3SoloSeriesRepository soloSeriesRepository;
    private final W3SoloSeriesManager soloSeriesManager;
    private final ClaimableMysteryBoxNavigator mysteryBoxNavigator;
    private SoloSeriesRequestProvider requestProvider;
    private ServerTimeProvider serverTimeProvider;
    private ImageLoaderManager imageLoaderManager;
    private OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    private SoloSeriesUIStateManager uiStateManager;
    private SoloSeriesStateManager stateManager;

    final W3SoloProgressionTaxonomyHelper taxonomyHelper;
    /**
     * Fixed at construction; it chooses which animation is fetched, which texts fill the view,
     * what is tracked and which challenge id is reported.
     */
    final SoloSeriesDialogType dialogType;

    /**
     * Each stays null when its URL is empty, when onShow clears it for this dialog type, or when
     * its download fails; setAndPlayAnimations receives it either way.
     */
    JSONObject particleAnimJson;
    JSONObject centerAnimJson;
    /**
     * pendingDownloadCount counts the URLs onShow will fetch, and loadedDownloadCount counts the
     * callbacks into onAnimationsReady; the view is filled once the second reaches the first.
     */
    private int pendingDownloadCount = 0;
    private int loadedDownloadCount = 0;
    /**
     * Set only for EVENT_COMPLETE with a badge, localized data and a non-empty dialog map;
     * otherwise null, and the complete subtitle is then formatted with null.
     */
    private String primaryText;
    private String secondaryText;
    private String badgeImageUrl;

    /**
     * Non-null only for EVENT_COMPLETE when the event has a badge; onAnimationsReady checks it
     * before tracking the badge view.
     */
    BadgeController badgeController;

    public SoloSeriesLottieDialogPresenter(SoloSeriesDialogType dialogType,
                                           W3SoloSeriesEventController eventController,
                                           ClaimableMysteryBoxNavigator mysteryBoxNavigator,
                                           @Provided W3SoloProgressionTaxonomyHelper taxonomyHelper,
                                           @Provided W3SoloSeriesManager soloSeriesManager,
                                           @Provided W3SoloSeriesRepository soloSeriesRepository,
                                           @Provided SoloSeriesRequestProvider requestProvider,
                                           @Provided ServerTimeProvider serverTimeProvider,
                                           @Provided ImageLoaderManager imageLoaderManager,
                                           @Provided OnMysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                                           @Provided SoloSeriesUIStateManager uiStateManager,
                                           @Provided SoloSeriesStateManager stateManager) {
        this.dialogType = dialogType;
        this.taxonomyHelper = taxonomyHelper;
        this.soloSeriesManager = soloSeriesManager;
        this.soloSeriesRepository = soloSeriesRepository;
        this.eventController = eventController;
        this.mysteryBoxNavigator = mysteryBoxNavigator;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.requestProvider = requestProvider;
        this.serverTimeProvider = serverTimeProvider;
        this.imageLoaderManager = imageLoaderManager;
        this.uiStateManager = uiStateManager;
        this.stateManager = stateManager;

        if (this.dialogType == SoloSeriesDialogType.EVENT_COMPLETE && eventController.hasBadge()) {
            this.badgeController = eventController.getBadge();
            // The data is looked up by the device UI language code; a null result leaves
            // primaryText and badgeImageUrl null.
            Map<String, Object> customData = this.badgeController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());

            if (customData != null) {
                String dialogImageName = this.badgeController.getImageName();
                // Requests the dialog data with the show-ads flag set to false; an empty or null
                // map skips the texts but still builds the badge URL from the badge's own image
                // name.
                Map<String, Object> dialogData = W2BadgeUtils.getDialogDataForShowAdsStatus(customData, false);

                if (!MapUtils.isEmpty(dialogData)) {
                    primaryText = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_primary_text", null, String.class);
                    secondaryText = ChallengeManagerUtils.extractField(dialogData, "badge_dialog_secondary_text", null, String.class);
                    String customImageName = ChallengeManagerUtils.extractField(dialogData, "badge_image_name", null, String.class);
                    // fall back to the badge's own image when the dialog data names none
                    if (customImageName != null) {
                        dialogImageName = customImageName;
                    }
                }
                badgeImageUrl = W2BadgeUtils.getUrlForImageName(dialogImageName);
            }
        }
    }

    public ImageLoaderManager getImageLoader() {
        return this.imageLoaderManager;
    }

    @Override
    @NonNull
    protected SoloSeriesLottieDialogView buildDialogView() {
        // Fails early with a message instead of building a view with no Activity.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }

        dialogView = new SoloSeriesLottieDialogView(this, mActivity.get());
        dialogView.init();

        // Paired with the reset in onClose, so the flag is true exactly while a view built here is
        // open.
        uiStateManager.setIsShowingSoloSeriesDialogOverLadder(true);

        return dialogView;
    }

    @Override
    public void onClose() {
        super.onClose();
        uiStateManager.setIsShowingSoloSeriesDialogOverLadder(false);
    }

    /**
     * Passing EVENT_REWARD as the navigate type makes the reward branch of
     * showSoloProgressionDialog skip launching the mystery box.
     */
    public static void showRewardDialog(SoloSeriesLottieDialogPresenter presenter) {
        presenter.closeThenShowDialog(SoloSeriesDialogType.EVENT_REWARD);
    }

    private void closeThenShowDialog(SoloSeriesDialogType rewardDialogNavigateType) {
        close();
        showSoloProgressionDialog(rewardDialogNavigateType);
    }

    /**
     * Closes this dialog first, unlike showNextDialog, which keeps it open while the next one is
     * chosen.
     */
    void finishDialog() {
        closeThenShowDialog(SoloSeriesDialogType.NONE);
    }

    public void showNextDialog() {
        showSoloProgressionDialog(SoloSeriesDialogType.NONE);
    }

    /**
     * Asks the UI state manager which dialog should follow for the current state and shows it,
     * starts a reward claim, or announces the end of the chain, then always schedules the delayed
     * advance action.
     */
    private void showSoloProgressionDialog(SoloSeriesDialogType onCloseNavigateType) {
        final SoloSeriesState state = stateManager.getCurrentState();
        // This local shadows the field: the switch works on the next dialog, while the EVENT_NEXT
        // case compares against this presenter's own type so an EVENT_NEXT dialog does not open
        // another one.
        final SoloSeriesDialogType dialogType = uiStateManager.getSoloProgressionDialogToShow(state);
        switch(dialogType) {
            case EVENT_INTRO:
                uiStateManager.showSoloSeriesDialog(state, SoloSeriesDialogType.EVENT_INTRO);
                break;
            case EVENT_COMPLETE:
                uiStateManager.showSoloSeriesDialog(state, SoloSeriesDialogType.EVENT_COMPLETE);
                break;
            case EVENT_NEXT:
                if (this.dialogType != SoloSeriesDialogType.EVENT_NEXT) {
                    uiStateManager.showSoloSeriesDialog(state, SoloSeriesDialogType.EVENT_NEXT);
                }
                break;
            case EVENT_EXPIRED:
                uiStateManager.showSoloSeriesDialog(state, SoloSeriesDialogType.EVENT_EXPIRED);
                break;
            case GOAL_REWARD:
                // A goal reward with a positive claimable id tracks tier completion first, then
                // runs the reward code below.
                if (state.claimableId() > 0) {
                    taxonomyHelper.trackTierCompletion(getChallengeIdForEvent());
                }
                // falls through to the reward handling
            case EVENT_REWARD:
                // The claim starts only when this call did not come from showRewardDialog and a
                // positive claimable id exists; content views are hidden so the mystery box flow
                // plays over an empty dialog.
                if (onCloseNavigateType != SoloSeriesDialogType.EVENT_REWARD && state.claimableId() > 0) {
                    long claimableId = state.claimableId();
                    if (claimableId > 0) {
                        dialogView.hideContentViews();
                        mysteryBoxNavigator.execute(ClaimableMysteryBoxNavigatorData.builder()
                                .claimableId(claimableId)
                                .taxonomyClass("fast_solo_series")
                                .taxonomyGenus(soloSeriesManager.getMysteryBoxTaxonomyGenusForLastCompletedLevelWithMysteryBoxReward())
                                .build());
                        // Registers an action bound to this presenter to run when the mystery box
                        // flow finishes, with an empty action as the third argument.
                        flowFinishedUseCase.execute(null, MysteryBoxFinishedActionFactory.lambdaFactory$(this), Actions.empty());
                    } else {
                        closeThenShowDialog(SoloSeriesDialogType.EVENT_REWARD);
                    }
                }
                break;
            default:
                // Any other type, including NONE, tells listeners on the event bus that the
                // solo-series dialog chain is done.
                mEventBus.dispatchEvent(new Event(Event.Type.SOLO_SERIES_DIALOG_CHAIN_COMPLETED));
                break;
        }

        // Runs after every branch: the advance action bound to this presenter is posted to the UI
        // thread after 100 ms when a dialog was chosen, or at once when the type is NONE.
        UIUtils.runOnUIThreadDelayed(DelayedDialogAdvanceFactory.lambdaFactory$(this), (dialogType != SoloSeriesDialogType.NONE) ? 100 : 0);
    }

    @Override
    public void onShow() {
        super.onShow();

        dialogView.fadeIn();

        String centerAnimUrl = eventController.getCenterAnimUrl();
        String particleAnimUrl = eventController.getParticleAnimUrl();

        boolean isCompleteDialog = this.dialogType == SoloSeriesDialogType.EVENT_COMPLETE;
        if (!isCompleteDialog) {
            // only show particle anim with complete dialog
            particleAnimUrl = null;
        } else {
            // only show center anim with other dialogs
            centerAnimUrl = null;
        }

        // Both URLs are counted before any download starts, so the first callback already compares
        // against the full total; with one URL, pending is 1 and the first callback fills the
        // view.
        if (!TextUtils.isEmpty(centerAnimUrl)) {
            pendingDownloadCount++;
        }

        if (!TextUtils.isEmpty(particleAnimUrl)) {
            pendingDownloadCount++;
        }

        // With nothing to fetch, calling directly makes loaded 1, which is at least 0, so the view
        // is filled without animations.
        if (pendingDownloadCount == 0) {
            onAnimationsReady();
        }

        if (!TextUtils.isEmpty(centerAnimUrl)) {
            // Downloads on the io scheduler and delivers on the main thread, where the view may be
            // touched; an error also counts as done, so a failed fetch still shows the dialog
            // without that animation.
            requestProvider.downloadJsonFromUrl(centerAnimUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        // onNext has already counted this download, so counting here as well would
                        // advance the total twice.
                        @Override
                        public final void onCompleted() {
                            // Do nothing
                        }

                        @Override
                        public final void onError(Throwable error) {
                            centerAnimJson = null;
                            onAnimationsReady();
                        }

                        @Override
                        public final void onNext(JSONObject json) {
                            centerAnimJson = json;
                            onAnimationsReady();
                        }
                    });
        }

        if (!TextUtils.isEmpty(particleAnimUrl)) {
            requestProvider.downloadJsonFromUrl(particleAnimUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public final void onCompleted() {
                            // Do nothing
                        }

                        @Override
                        public final void onError(Throwable error) {
                            particleAnimJson = null;
                            onAnimationsReady();
                        }

                        @Override
                        public final void onNext(JSONObject json) {
                            particleAnimJson = json;
                            onAnimationsReady();
                        }
                    });
        }
    }

    /**
     * Each finished or failed download adds one; with two URLs the first call makes loaded 1 of 2
     * and returns, and the second makes 2 of 2, tracks the view and fills texts and animations
     * once.
     */
    final void onAnimationsReady() {
        loadedDownloadCount++;
        if (loadedDownloadCount >= pendingDownloadCount) {
            taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), getChallengeIdForEvent());
            if (dialogType == SoloSeriesDialogType.EVENT_COMPLETE && badgeController != null) {
                taxonomyHelper.trackBadgeDialog("view", badgeController.getStringIdentifier(), getChallengeIdForEvent());
            }

            // Each type uses its own strings; the complete dialog also sets the badge URL before
            // loading it, and types without a case keep whatever text the view had.
            switch(dialogType) {
                case EVENT_INTRO:
                    dialogView.setPreTitleText(getLocalizedString(R.string.sp_dialog_event_intro_pre_title));
                    dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_intro_title, eventController.getName()));
                    dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_intro_post_title));
                    // The intro counts down to the event's end time, while EVENT_NEXT below counts
                    // down to its start time.
                    dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_intro_main, formatCountdownTime(eventController.getEndTime().getTime())));
                    dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_intro_button_one));
                    break;
                case EVENT_COMPLETE:
                    dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_complete_title));
                    dialogView.setPostTitleText(getLocalizedString(R.string.sp_dialog_event_complete_main));
                    dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_complete_main_two, primaryText));
                    dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_complete_button_one));
                    dialogView.badgeUrl = badgeImageUrl;
                    dialogView.loadBadge();
                    break;
                case EVENT_NEXT:
                    dialogView.setPreTitleText(getLocalizedString(R.string.sp_dialog_event_next_pre_title));
                    dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_next_title, eventController.getName()));
                    dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_next_main, formatCountdownTime(eventController.getStartTime().getTime())));
                    dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_next_button_one));
                    break;
                case EVENT_EXPIRED:
                    dialogView.setTitleText(getLocalizedString(R.string.sp_dialog_event_expired_title));
                    dialogView.setSubtitleText(getLocalizedString(R.string.sp_dialog_event_expired_main, eventController.getName()));
                    // The expired dialog reuses the intro button string.
                    dialogView.setButtonText(getLocalizedString(R.string.sp_dialog_event_intro_button_one));
                    break;
                default:
                    // Do Nothing
                    break;
            }

            // Called after the texts are set; either JSON may be null.
            dialogView.setAndPlayAnimations(centerAnimJson, particleAnimJson);
        }
    }

    /**
     * Subtracts the client-adjusted server time from the target time; an end of 5,000,000 ms with
     * now at 3,200,000 ms passes 1,800,000 ms to the formatter along with four timer format
     * resources.
     */
    private String formatCountdownTime(long endTime) {
        long duration = endTime - serverTimeProvider.getClientServerAdjustedTime();
        return Localize.getPrettyCountdownTime(dialogView.getContext(),
                duration,
                R.string.timer_days_hours,
                R.string.timer_hours_minutes,
                R.string.timer_minutes_seconds,
                R.string.timer_seconds);
    }

    /**
     * Resolves through the dialog view's context, so the view must already exist.
     */
    private String getLocalizedString(@StringRes int res, Object... formatArgs) {
        return dialogView.getContext().getString(res, formatArgs);
    }

    /**
     * Gives the id sent with tracking for this dialog's type: numeric ids from the state manager
     * turned into strings, the event-and-level string for GOAL_REWARD, and the literal text "null"
     * for any other type.
     */
    public String getChallengeIdForEvent() {
        String challengeId;
        switch(dialogType) {
            case EVENT_INTRO:
                challengeId = String.valueOf(stateManager.getCurrentEventChallengeId());
                break;
            case EVENT_COMPLETE:
            case EVENT_EXPIRED:
                challengeId = String.valueOf(stateManager.getLastFinishedEventChallengeId());
                break;
            case EVENT_NEXT:
                challengeId = String.valueOf(stateManager.getNextEventChallengeId());
                break;
            case GOAL_REWARD:
                challengeId = stateManager.getCurrentEventAndLevelString();
                break;
            default:
                challengeId = "null";
                break;
        }

        return challengeId;
    }
}
