/*
 * Presents the weekly challenge dialog. buildDialogView creates either the regular or the
 * completion view and keeps it in dialogView. prepareForShow gets texts and colours from
 * WeeklyChallengeDialogData, then fills the banner, goals, state text, time left, coin reward and
 * buttons. onShow tracks the view and starts animations, and the two click handlers track, act and
 * close. prepareForShow, onShow and onClose all dereference dialogView, which only buildDialogView
 * assigns.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.weeklychallengecompleted.WeeklyChallengeCompletionDialogView;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants$DIALOG_TAXONOMY;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class WeeklyChallengeDialogPresenter extends DialogMvpPresenter<DialogMvpModel,
    WeeklyChallengeDialogView, WeeklyChallengeDialogData, Void> implements WeeklyChallengeConstants {

  /**
   * Static, so every instance shares one flag behind isShowingDialog. onShow sets it and onClose
   * clears it.
   */
  private static boolean showing = false;
  final WeeklyChallengeConstants$DIALOG_TAXONOMY dialogTaxonomy;
  final WeeklyChallengeManager challengeManager;
  boolean badgeFeatureEnabled;
  W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory;
  SettingsNavigatorFactory settingsNavigatorFactory;
  private final WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
  Words2UserCenter userCenter;
  final Words2ZTrackHelper trackHelper;
  final EconomyManager economyManager;
  private boolean isCompletionDialog;
  private boolean showSeeBadgesButton;

  private WeeklyChallengeDialogView dialogView;

  public WeeklyChallengeDialogPresenter(
          @NonNull WeeklyChallengeConstants$DIALOG_TAXONOMY dialogTaxonomy, boolean isCompletionDialog,
          boolean showSeeBadgesButton, @Provided Words2ZTrackHelper trackHelper,
          @Provided W2BadgeCaseNavigatorFactory badgeCaseNavigatorFactory,
          @Provided SettingsNavigatorFactory settingsNavigatorFactory,
          @Provided WeeklyChallengeManager challengeManager,
          @Provided WeeklyChallengeGoalPresenterFactory goalPresenterFactory,
          @Provided Words2UserCenter userCenter,
          @Provided W2BadgeManager badgeManager,
          @Provided EconomyManager economyManager) {
    this.dialogTaxonomy = dialogTaxonomy;

    this.challengeManager = challengeManager;
    this.goalPresenterFactory = goalPresenterFactory;
    this.badgeCaseNavigatorFactory = badgeCaseNavigatorFactory;
    this.settingsNavigatorFactory = settingsNavigatorFactory;
    this.userCenter = userCenter;
    this.trackHelper = trackHelper;
    this.economyManager = economyManager;
    this.badgeFeatureEnabled = (badgeManager != null) && badgeManager.isFeatureEnabled();
    this.isCompletionDialog = isCompletionDialog;
    this.showSeeBadgesButton = showSeeBadgesButton;
  }

  @NonNull
  @Override
  protected WeeklyChallengeDialogView buildDialogView() {
    // Fails at once when the activity reference is empty. isCompletionDialog selects the
    // completion view subclass.
    if (mActivity.get() == null) throw new NullPointerException("Current Activity is null");
    if(isCompletionDialog) {
      dialogView = new WeeklyChallengeCompletionDialogView(this, mActivity.get());
    } else {
      dialogView = new WeeklyChallengeDialogView(this, mActivity.get());
    }
    dialogView.init();
    return dialogView;
  }

  @Override
  protected void prepareForShow() {
    super.prepareForShow();

    ChallengeController controller = challengeManager.getWeeklyChallenge();

    WeeklyChallengeDialogData data = new WeeklyChallengeDialogData();
    // The badge flag passed to the data is true only when the feature is enabled and this
    // challenge has a badge. Both conditions therefore decide the data's drawable and its v2 and
    // v3 keys.
    data.initWithModel(controller, challengeManager.getGoal(),
        badgeFeatureEnabled && controller.hasBadge());

    int bannerImage = data.getBannerImage();
    if (dialogView.mBannerImageView != null) {
      dialogView.mBannerImageView.setImageResource(bannerImage);
    }
    if (dialogView.mBannerTextView != null) {
      dialogView.mBannerTextView.setVisibility(View.VISIBLE);
    }

    // With the badge feature on, the banner loads the badge image URL and the data's banner text
    // and colour are not applied. The WRAP_CONTENT and minimum-size settings let the image size
    // around the badge. With the feature off, the data's text, colour and URL are applied.
    String bannerImageUrl = null;
    if(badgeFeatureEnabled) {
      BadgeController badgeController = controller.getBadge();
      if(badgeController != null) {
        bannerImageUrl = W2BadgeUtils.getImageUrl(
                badgeController, WFApplication.getInstance().shouldShowAds());
        if (!TextUtils.isEmpty(bannerImageUrl)) {
          dialogView.loadBanner(bannerImageUrl);

          // Let the badge image size itself around the loaded badge
          if (dialogView.mBannerImageView != null && dialogView.mBannerTextView != null) {
            dialogView.mBannerImageView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogView.mBannerTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogView.mBannerImageView.setMinimumWidth(Words2UXMetrics.BADGE_IMAGE_SIZE);
            dialogView.mBannerImageView.setMinimumHeight(Words2UXMetrics.BADGE_IMAGE_SIZE);
            dialogView.mBannerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          }
        }
      }
    } else {
      String bannerText = data.getBannerText();
      int bannerTextColor = data.getBannerTextColor();
      if (dialogView.mBannerTextView != null) {
        dialogView.mBannerTextView.setText(bannerText);
        dialogView.mBannerTextView.setTextColor(bannerTextColor);
      }
      bannerImageUrl = data.getBannerImageURL();
      if (!TextUtils.isEmpty(bannerImageUrl)) {
        dialogView.loadBanner(bannerImageUrl);
      }
    }

    // If neither path produced a URL, the data's URL is loaded instead, and that URL may also be
    // empty. For example, the badge feature is on but the challenge has no badge.
    if (TextUtils.isEmpty(bannerImageUrl)) {
      bannerImageUrl = data.getBannerImageURL();
      dialogView.loadBanner(bannerImageUrl);
    }

    // Creates one goal presenter per goal index. Three goals give presenters for indices 0, 1 and
    // 2.
    List<WeeklyChallengeGoalPresenter> goals = new ArrayList<>();
    for (int i = 0, len = controller.getGoals().size(); i < len; i++) {
      WeeklyChallengeGoalPresenter goalPresenter =
          goalPresenterFactory.create(controller, i);
      goals.add(goalPresenter);
    }

    dialogView.setGoals(goals);
    // Which view setter runs mirrors the state branches in WeeklyChallengeDialogData. For NEW with
    // a last-week result, the secondary text is passed first as the description and the primary
    // text as the last-week line. Completed states show no time remaining.
    switch (data.getChallengeState()) {
      case NEW:
        if (data.hasLastWeekProgress()) {
          dialogView.setDescriptionAndLastWeek(
              data.getSecondaryText(), data.getPrimaryText(), data.getPrimaryTextColor());
        } else {
          dialogView.setNew(data.getPrimaryText(), data.getPrimaryTextColor());
        }
        dialogView.setTimeRemaining(data.getTimeLeftViewModel().getTimeLeftText(),
            data.getTimeLeftViewModel().getTimeLeftColor(),
            data.getTimeLeftViewModel().isTimeRemainingLow());
        break;
      case IN_PROGRESS:
        dialogView.setInProgress(data.getPrimaryText(), data.getPrimaryTextColor());
        dialogView.setTimeRemaining(data.getTimeLeftViewModel().getTimeLeftText(),
            data.getTimeLeftViewModel().getTimeLeftColor(),
            data.getTimeLeftViewModel().isTimeRemainingLow());
        break;
      case NEWLY_COMPLETED:
      case COMPLETED:
        dialogView.setCompleted(data.getPrimaryText(), data.getPrimaryTextColor(),
            data.getSecondaryText());
        break;
    }

    // Show the coin reward for completing the challenge when the economy is enabled, otherwise hide it
    if (economyManager.isEnabled()) {
      long currencyToBeGranted = economyManager.getNumberOfCoinsToGrantForSource(CurrencySource.WEEKLY_CHALLENGE_COMPLETED);
      if (dialogView.mRewardLayout != null && dialogView.mCoinRewardTextView != null) {
        dialogView.mRewardLayout.setVisibility(View.VISIBLE);
        // The coin count fills the format placeholder of the reward string. If either view is
        // missing, the reward layout's visibility is left unchanged.
        dialogView.mCoinRewardTextView.setText(String.format(dialogView.getContext()
            .getString(R.string.weekly_challenge_coins_reward_text),
            currencyToBeGranted));
      }
    } else {
      if (dialogView.mRewardLayout != null) {
        dialogView.mRewardLayout.setVisibility(View.GONE);
      }
    }


    // Two buttons appear only with the badge feature on. The caller's flag can still hide the
    // see-badges button after that.
    if (badgeFeatureEnabled) {
      dialogView.showTwoButtons();
    } else {
      dialogView.showSingleButton();
    }

    if (!showSeeBadgesButton) {
      dialogView.hideSeeBadgesButton();
    }
  }

  @Override
  public void onShow() {
    trackHelper.countFlowsWeeklyChallenge("view_dialog", dialogTaxonomy.getZTrackString());
    // Every goal widget animates its score. bounceBadgeIn runs only with the badge feature on.
    for(WeeklyChallengeGoalWidget widget : dialogView.goalWidgets) {
      widget.animateScore();
    }
    if(badgeFeatureEnabled) {
      dialogView.bounceBadgeIn(null);
    }
    showing = true;
  }

  @Override
  public void onClose() {
    // Stops the glimmer animation, clears the shared flag and tells PopupManager that the popup
    // keyed "WeeklyChallenge" is gone.
    dialogView.stopGlimmerAnimation();
    showing = false;
    PopupManager.getInstance().popupDismissed("WeeklyChallenge");
  }

  /**
   * Tracks the okay click, then passes null to the callback because the result type is Void, then
   * closes.
   */
  final void onOkayClicked() {
    trackHelper.countFlowsWeeklyChallenge("click_dialog", dialogTaxonomy.getZTrackString(),
        "okay", null);
    if (mCallback != null) {
      mCallback.onComplete(null);
    }
    close();
  }

  /**
   * Opens the badge case for the current activity with navigator data that resolves the user id
   * when asked, then closes the dialog.
   */
  final void seeBadgesButtonPressed() {
    trackHelper.countFlowsWeeklyChallenge("click_dialog", dialogTaxonomy.getZTrackString(),
        "see_badges", null);
    badgeCaseNavigatorFactory.create(getActivity()).execute(new WeeklyChallengeDialogPresenter$1(this));
    close();
  }

  public static boolean isShowingDialog() {
    return showing;
  }
}
