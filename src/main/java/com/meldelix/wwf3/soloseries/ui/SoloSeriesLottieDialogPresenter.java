/*
 * Presents a solo-series dialog that plays Lottie animations and then moves the player on to the
 * next solo-series dialog or reward. The constructor resolves the badge and its localized text and
 * image URL for the badge dialogs. buildDialogView creates the view and sets the over-ladder flag,
 * which onClose clears. onShow decides whether the animations come from local assets, from
 * downloads or not at all, and counts the downloads it starts. onAnimationLoaded counts their
 * arrivals and, once every one is in, logs the view, fills in the text and plays the animations. A
 * click or dismiss logs the action, and handleNextDialog then asks the state managers for the next
 * dialog and closes this one.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.text.TextUtils;
import android.util.JsonReader;

import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.AssetUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SoloSeriesLottieDialogPresenter extends DialogMvpPresenter<DialogMvpModel, SoloSeriesLottieDialogView, DialogMvpModel.DialogMvpData, Object> {

  private final W3SoloSeriesTaxonomyHelper taxonomyHelper;
  /**
   * Drives nearly every branch below: the badge lookup, which animations load, which text is
   * bound, and which tracking call is made.
   */
  private final W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;

  /**
   * Holds the number of downloads onShow started, from zero to two; loadedAnimationCount counts
   * completed callbacks, so the content is bound only once loaded reaches pending.
   */
  private int pendingAnimationCount = 0;
  private int loadedAnimationCount = 0;
  /**
   * Holds the download subscriptions so onClose can cancel them; in RxJava 1 a
   * CompositeSubscription that has been unsubscribed also cancels anything added to it later.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();
  private W3SoloSeriesEventController eventController;
  private SoloSeriesRequestProvider requestProvider;
  private ServerTimeProvider serverTimeProvider;
  private ImageLoaderManager imageLoaderManager;
  private SoloSeriesUIStateManager uiStateManager;
  private SoloSeriesStateManager stateManager;
  private LoadingDialogView loadingDialog;

  private BadgeController badge;
  /**
   * Both stay null unless the dialog has a badge with localized custom data; the badge dialogs in
   * bindDialogContent read them.
   */
  private String primaryText;
  private String badgeImageUrl;
  private SoloSeriesLottieDialogView dialogView;

  /**
   * Filled either from bundled assets or by the downloads, and set back to null when a download
   * fails; both go to the view as they are, so either one may be null.
   */
  JsonReader centerAnimReader;
  JsonReader particleAnimReader;

  public SoloSeriesLottieDialogPresenter(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType, W3SoloSeriesEventController eventController, W3SoloSeriesTaxonomyHelper taxonomyHelper, SoloSeriesRequestProvider requestProvider, ServerTimeProvider serverTimeProvider, ImageLoaderManager imageLoaderManager, SoloSeriesUIStateManager uiStateManager, SoloSeriesStateManager stateManager) {
    super();

    this.dialogType = dialogType;
    this.taxonomyHelper = taxonomyHelper;
    this.eventController = eventController;
    this.requestProvider = requestProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.imageLoaderManager = imageLoaderManager;
    this.uiStateManager = uiStateManager;
    this.stateManager = stateManager;

    // Built against whatever activity the application reports as current when the presenter is
    // constructed; handleNextDialog dismisses it.
    loadingDialog = LoadingDialogView.create(Words3Application.getInstance().getCurrentActivity(), LoadingDialogPresenterData.create());

    // find badges for dialogs that display them
    if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE && eventController.hasBadge()) {
      this.badge = eventController.getBadge();
    } else if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE && eventController.hasMasteryBadge()) {
      this.badge = eventController.getMasteryBadge();
    }

    // get localized data
    if (badge != null) {
      // Looked up in the device UI game language; a null result leaves both primaryText and
      // badgeImageUrl unset.
      Map<String, Object> customData = badge.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode());

      // do we have localized badge data?
      if (customData != null) {
        // Starts from the badge's own image name, and the localized data may replace it below.
        String badgeImageName = badge.imageName();

        // pick the dialog data matching the sponsored content status
        Map<String, Object> currentBadgeData = W2BadgeUtils.getDialogDataForShowAdsStatus(customData, eventController.usingSponsoredContent());

        // update info from data (defaults exist in-case data is malformed)
        if (!MapUtils.isEmpty(currentBadgeData)) {
          // If the map is non-empty but has no text field, primaryText becomes an empty string; an
          // empty map leaves it null.
          this.primaryText = ChallengeManagerUtils.extractField(currentBadgeData, "badge_dialog_primary_text", "", String.class);
          String dataImageName = ChallengeManagerUtils.extractField(currentBadgeData, "badge_image_name", null, String.class);
          if (dataImageName != null) {
            badgeImageName = dataImageName;
          }
        }

        // Computed whenever custom data exists, even if the chosen entry was empty, and in that
        // case it falls back to the badge's image name.
        this.badgeImageUrl = W2BadgeUtils.getUrlForImageName(badgeImageName);
      }
    }
  }

  public ImageLoaderManager getImageLoader() {
    return this.imageLoaderManager;
  }

  @Override
  protected SoloSeriesLottieDialogView buildDialogView() {
    // mActivity is a reference from the base presenter; if the activity is gone, this fails
    // straight away with an explicit message.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    dialogView = new SoloSeriesLottieDialogView(this, mActivity.get());
    dialogView.init();

    // Paired with the reset in onClose, so the flag is set for exactly as long as this dialog is
    // open.
    uiStateManager.setIsShowingSoloSeriesDialogOverLadder(true);

    return dialogView;
  }

  @Override
  public void onClose() {
    super.onClose();
    // Cancelling here keeps a download that finishes late from calling onAnimationLoaded and
    // binding to a dialog that has already closed.
    subscriptions.unsubscribe();
    uiStateManager.setIsShowingSoloSeriesDialogOverLadder(false);
  }

  /**
   * Badge clicks send the string identifier for event badges and the numeric id for mastery
   * badges. The general click event then has three cases: MASTERY_INTRO logs the first-time
   * overlay, milestone and complete send the mastery interval, and any other type is logged only
   * when it has a non-empty track string.
   */
  final void onPrimaryClick() {
    if (badge != null) {
      if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) {
        taxonomyHelper.trackBadgeDialog("click", badge.stringIdentifier(), getChallengeTaxonomyString());
      } else if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
        taxonomyHelper.trackBadgeDialog("click", String.valueOf(badge.id()), getChallengeTaxonomyString());
      }
    }

    if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_INTRO) {
      taxonomyHelper.trackMasteryFTUEOverlay(true);
    } else if ((dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE) || (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE)) {
      taxonomyHelper.trackDialogClicked(uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
    } else if (!TextUtils.isEmpty(dialogType.getTrackString())) {
      taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), getChallengeTaxonomyString());
    }

    handleNextDialog();
  }

  private void showMysteryBox(final long claimableId) {
    // closeAfterReward is passed to the UI state manager as the callback to run once the mystery
    // box flow is over.
    uiStateManager.showMysteryBox(claimableId, dialogView, () -> closeAfterReward());
  }

  /**
   * Closes this dialog and then works out the next one again, so the chain of dialogs carries on
   * after a reward.
   */
  private void closeAfterReward() {
    close();
    handleNextDialog();
  }

  final void onDismissed() {
    // Unlike onPrimaryClick, this sends the track string even when it is empty.
    taxonomyHelper.trackDialogDismissed(dialogType.getTrackString(), getChallengeTaxonomyString());
    handleNextDialog();
  }

  private void handleNextDialog() {
    // hide any loading dialogs currently shown
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }

    // The state is read once here, before any reset below, so the claimable ids used for the
    // mystery box come from this snapshot.
    SoloSeriesState currentState = stateManager.getCurrentState();
    W3SoloSeriesDialogView.SoloSeriesDialogType currentDialog = uiStateManager.getSoloProgressionDialogToShow(currentState);

    // show the actual next dialog
    switch (currentDialog) {
      case EVENT_COMPLETE:
      case EVENT_INTRO:
      case MASTERY_INTRO:
      case MASTERY_MILESTONE:
      case MASTERY_REWARDS_INTRO:
      case MASTERY_COMPLETE:
        uiStateManager.showSoloSeriesDialog(currentState, currentDialog);
        break;

      case GOAL_REWARD:
        taxonomyHelper.trackTierCompletion(getChallengeTaxonomyString());
        // The goal reward id is read before resetGoalRewardClaimableId clears it in the state
        // manager.
        showMysteryBox(currentState.goalRewardClaimableId());
        stateManager.resetGoalRewardClaimableId();
        break;

      case MASTERY_REWARD:
        // This relies on the state holding a mastery reward item whenever MASTERY_REWARD is
        // chosen; the id is taken before both reset calls.
        showMysteryBox(currentState.masteryRewardClaimableItem().id());
        uiStateManager.resetMasteryRewardDialogViewed();
        stateManager.resetMasteryRewardClaimableItem();
        break;

      default:
        // Reached for NONE and any type not listed above, and tells listeners on the shared event
        // bus that the run of solo-series dialogs is over.
        com.meldelix.words2.base.eventbus.EventBus.getInstance().dispatchEvent(new Event(Event.Type.SOLO_SERIES_DIALOGS_FINISHED));
    }

    // close the current dialog after a short delay to eliminate any flashing
    UIUtils.runOnUIThreadDelayed(this::close, currentDialog == W3SoloSeriesDialogView.SoloSeriesDialogType.NONE ? 0 : 100);
  }

  @Override
  public void onShow() {
    super.onShow();

    // The view fades in at once, while the animations may still be loading.
    dialogView.fadeIn();

    String centerAnimUrl = eventController.getCenterAnimUrl();
    String particleAnimUrl = eventController.getParticleAnimUrl();
    String centerAnimStillLoadingUrl = null;
    String particleAniStillLoadingUrl = null;
    // Only the two badge-completion types keep a particle URL, and every other type drops it here.
    boolean hasParticles = (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) || (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE);

    if (!hasParticles) {
      particleAnimUrl = null;
    }

    // check if we should load local animations instead of downloading them
    // also badge dialogs only load the particle animation
    if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE || dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
      particleAniStillLoadingUrl = particleAnimUrl;
    } else {
      boolean shouldLoadLocalCenterAnims = (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_INTRO) || (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE);

      if (shouldLoadLocalCenterAnims) {
        // load animation from local assets - this won't require a network call
        centerAnimReader = AssetUtils.getAssetJsonReader(dialogView.getContext(), "lottie_words3/dialog_stars_main.json");
        particleAnimReader = AssetUtils.getAssetJsonReader(dialogView.getContext(), "lottie_words3/dialog_stars_main_bling.json");
        particleAnimUrl = null;
      } else if (dialogType != W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_REWARDS_INTRO) {
        centerAnimStillLoadingUrl = centerAnimUrl;
      } else {
        // no animation needed
        particleAnimUrl = null;
      }
    }

    // check if the dialog has animations to show
    if (!TextUtils.isEmpty(centerAnimStillLoadingUrl)) {
      pendingAnimationCount++;
    }

    if (!TextUtils.isEmpty(particleAniStillLoadingUrl)) {
      pendingAnimationCount++;
    }

    // if no animations are expected to be loaded, go ahead and display the dialog now
    if (pendingAnimationCount == 0) {
      onAnimationLoaded();
    }

    // download & load relevant animations
    if (!TextUtils.isEmpty(centerAnimStillLoadingUrl)) {
      // Downloaded on the executor scheduler and delivered on the Android main thread, where the
      // readers and the view are used.
      subscriptions.add(requestProvider.downloadJsonFromUrl(centerAnimStillLoadingUrl)
                                       .subscribeOn(W2Schedulers.executorScheduler())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<JsonReader>() {
                                         @Override
                                         public void onCompleted() {
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                           // A failed download still counts as loaded, so the
                                           // dialog shows its text without this animation rather
                                           // than waiting for ever.
                                           centerAnimReader = null;
                                           onAnimationLoaded();
                                         }

                                         @Override
                                         public void onNext(JsonReader jsonReader) {
                                           centerAnimReader = jsonReader;
                                           onAnimationLoaded();
                                         }
                                       }));
    }

    if (!TextUtils.isEmpty(particleAniStillLoadingUrl)) {
      // Works like the center download: a failure leaves the particle reader null and still counts
      // toward the total.
      subscriptions.add(requestProvider.downloadJsonFromUrl(particleAniStillLoadingUrl)
                                       .subscribeOn(W2Schedulers.executorScheduler())
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(new Observer<JsonReader>() {
                                         @Override
                                         public void onCompleted() {
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                           particleAnimReader = null;
                                           onAnimationLoaded();
                                         }

                                         @Override
                                         public void onNext(JsonReader jsonReader) {
                                           particleAnimReader = jsonReader;
                                           onAnimationLoaded();
                                         }
                                       }));
    }
  }

  /**
   * Called once per finished download, or once from onShow when nothing is pending. For example,
   * an EVENT_COMPLETE with a particle URL has pending = 1, and the single callback raises loaded
   * to 1, which triggers the binding.
   */
  final void onAnimationLoaded() {
    loadedAnimationCount++;

    // display dialog content & start doing shiny play animations
    if (loadedAnimationCount >= pendingAnimationCount) {
      // track the dialog view
      if (dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_MILESTONE || dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
        taxonomyHelper.trackDialogViewed(uiStateManager.getIntervalCompletedForCurrentMasteryReward(), getChallengeTaxonomyString());
      } else if (!TextUtils.isEmpty(dialogType.getTrackString())) {
        taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), getChallengeTaxonomyString());
      }

      if (badge != null && dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.EVENT_COMPLETE) {
        taxonomyHelper.trackBadgeDialog("view", badge.stringIdentifier(), getChallengeTaxonomyString());
      } else if (badge != null && dialogType == W3SoloSeriesDialogView.SoloSeriesDialogType.MASTERY_COMPLETE) {
        taxonomyHelper.trackBadgeDialog("view", String.valueOf(badge.id()), getChallengeTaxonomyString());
      }

      bindDialogContent();

      // Runs after the text is bound; either reader may be null after a failed download or when
      // the type loads no animation.
      dialogView.setAndPlayAnimations(centerAnimReader, particleAnimReader);
    }
  }

  private void bindDialogContent() {
    // specify text content & shiny play data
    switch (dialogType) {
      case EVENT_COMPLETE:
        dialogView.setTitleText(getString(R.string.sp_dialog_event_complete_title));
        dialogView.setPostTitleText(getString(R.string.sp_dialog_event_complete_main));
        dialogView.setSubtitleText(getString(R.string.sp_dialog_event_complete_main_two, primaryText));
        dialogView.setButtonText(getString(R.string.sp_dialog_event_complete_button_one));
        // The badge URL is set on the view's field directly, before loadBadge, which then uses it.
        dialogView.badgeImageUrl = badgeImageUrl;
        dialogView.loadBadge();
        break;
      case MASTERY_COMPLETE:
        dialogView.setTitleText(getString(R.string.ss_mastery_complete_dialog_title));
        dialogView.setSubtitleText(getString(R.string.ss_mastery_complete_dialog_subtitle, uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        dialogView.setButtonText(getString(R.string.ss_mastery_see_rewards_button));
        dialogView.badgeImageUrl = badgeImageUrl;
        dialogView.loadBadge();
        break;
      case EVENT_INTRO:
        dialogView.setPreTitleText(getString(R.string.sp_dialog_event_intro_pre_title));
        dialogView.setTitleText(getString(R.string.sp_dialog_event_intro_title, eventController.getName()));
        dialogView.setPostTitleText(getString(R.string.sp_dialog_event_intro_post_title));
        // The end time in epoch terms is turned into a remaining-time string by
        // formatEventCountdown.
        dialogView.setSubtitleText(getString(R.string.sp_dialog_event_intro_main, formatEventCountdown(eventController.getEndTime().getTime())));
        dialogView.setButtonText(getString(R.string.sp_dialog_event_intro_button_one));
        break;

      case MASTERY_INTRO:
        dialogView.setTitleText(getString(R.string.ss_mastery_intro_dialog_title));
        dialogView.setSubtitleText(getString(R.string.ss_mastery_intro_dialog_subtitle));
        dialogView.setButtonText(getString(R.string.ss_mastery_intro_dialog_button));
        // The two local star animations get particle settings that loop and follow the center
        // animation.
        dialogView.update(buildParticleData());
        break;

      case MASTERY_MILESTONE:
        dialogView.setTitleText(getString(R.string.ss_mastery_milestone_dialog_title));
        dialogView.setSubtitleText(getString(R.string.ss_mastery_milestone_dialog_subtitle, uiStateManager.getStarThresholdForCurrentMasteryReward(), uiStateManager.getMysteryBoxNameForCurrentMasteryReward()));
        dialogView.setButtonText(getString(R.string.ss_mastery_see_rewards_button));
        dialogView.update(buildParticleData());
        break;

      case MASTERY_REWARDS_INTRO:
        dialogView.setTitleText(getString(R.string.ss_mastery_rewards_intro_dialog_title));
        dialogView.setSubtitleText(getString(R.string.ss_mastery_rewards_intro_dialog_subtitle));
        dialogView.setButtonText(getString(R.string.ss_mastery_rewards_intro_dialog_button));
        // This type has no animations, so the view sets up its rewards info content instead.
        dialogView.prepareMasteryRewardsInfoView();
        break;

      default:
        break;
    }
  }

  /**
   * Builds the same settings each time: particles loop, match the center animation and use a delay
   * value of 500.
   */
  private static SoloSeriesLottieDialogViewData buildParticleData() {
    return SoloSeriesLottieDialogViewData.builder()
                                         .loopParticles(true)
                                         .particlesMatchCenter(true)
                                         .particlesDelay(500)
                                         .build();
  }

  /**
   * Remaining time is the end time minus the server-adjusted client time. For example, an end of
   * 1,000,000 with an adjusted now of 400,000 passes 600,000, together with four format resources
   * for days-hours, hours-minutes, minutes-seconds and seconds.
   */
  private String formatEventCountdown(long endTimeEpoch) {
    return Localize.getPrettyCountdownTime(dialogView.getContext(),
                                           endTimeEpoch - serverTimeProvider.getClientServerAdjustedTime(),
                                           R.string.timer_days_hours,
                                           R.string.timer_hours_minutes,
                                           R.string.timer_minutes_seconds,
                                           R.string.timer_seconds);
  }

  /**
   * Uses the view's context, so it works only after buildDialogView has set dialogView.
   */
  private String getString(int resId, Object... formatArgs) {
    return dialogView.getContext().getString(resId, formatArgs);
  }

  /**
   * Gives the challenge label that goes with every tracking call: the last finished event id for
   * EVENT_COMPLETE, the current event id for EVENT_INTRO, the event-and-level string for the
   * mastery milestone, mastery complete and goal reward types, and the literal text "null" for any
   * other type.
   */
  public String getChallengeTaxonomyString() {
    switch (dialogType) {
      case EVENT_COMPLETE:
        return String.valueOf(stateManager.getLastFinishedEventChallengeId());
      case EVENT_INTRO:
        return String.valueOf(stateManager.getCurrentEventChallengeId());
      case MASTERY_MILESTONE:
      case MASTERY_COMPLETE:
      case GOAL_REWARD:
        return stateManager.getCurrentEventAndLevelString();
      default:
        return "null";
    }
  }
}
