/*
 * Builds the texts, colours and images that the weekly challenge dialog shows, using a challenge
 * controller. initWithModel is the entry point. It records the challenge state and last week's
 * progress and goal, then fills the progress bar model. After that, setDefaultValues writes
 * defaults from resources, processCustomViewData overwrites them from localized custom data, and
 * injectTokens puts progress numbers into the three texts. Each later step reads fields that an
 * earlier step set, so the steps must run in that order. The getters hand the finished values to
 * the presenter.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBarViewModel;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.wwf2.free.R;

import java.util.Map;

public class WeeklyChallengeDialogData extends DialogMvpModel.DialogMvpData
    implements WeeklyChallengeConstants {
  private WeeklyChallengeProgressBarViewModel progressBarViewModel;
  private WeeklyChallengeTimeLeftViewModel timeLeftViewModel;
  private ChallengeState challengeState;

  /**
   * Last week's progress and goal come from the custom view data. -1 is the default passed to
   * extractLong, and this class treats -1 in either field as having no last-week result.
   */
  private long lastWeekProgress;
  private long lastWeekGoal;

  private String bannerText;
  @ColorInt private int bannerTextColor;
  private String bannerImageUrl;
  /**
   * Chosen by the badge flag in setDefaultValues. No later step in this class changes it.
   */
  @DrawableRes private int bannerImageRes;
  private String primaryText;
  @ColorInt private int primaryTextColor;
  private String secondaryText;

  public WeeklyChallengeDialogData() {
    progressBarViewModel = new WeeklyChallengeProgressBarViewModel();
    timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
  }

  public String getBannerText() {
    return bannerText;
  }

  public String getBannerImageURL() {
    return bannerImageUrl;
  }

  @DrawableRes public int getBannerImage() {
    return bannerImageRes;
  }

  @ColorInt public int getBannerTextColor() {
    return bannerTextColor;
  }

  public String getPrimaryText() {
    return primaryText;
  }

  @ColorInt public int getPrimaryTextColor() {
    return primaryTextColor;
  }

  public String getSecondaryText() {
    return secondaryText;
  }

  public WeeklyChallengeTimeLeftViewModel getTimeLeftViewModel() {
    return timeLeftViewModel;
  }

  public ChallengeState getChallengeState() {
    return challengeState;
  }

  public WeeklyChallengeProgressBarViewModel getProgressBarViewModel() {
    return progressBarViewModel;
  }

  public void initWithModel(@NonNull ChallengeController controller,
      @NonNull ChallengeGoalController goalController, boolean showBadge) {
    // Assigned first because setDefaultValues and processCustomViewData both switch on it.
    challengeState = controller.getState();

    // Filled before injectTokens, which reads the current and target progress from this model.
    progressBarViewModel.initWithModel(controller, goalController);

    Map<String, Object> customViewData = controller.getCustomViewData();
    // Read before setDefaultValues because its NEW branch calls hasLastWeekProgress and
    // didCompleteLastWeekChallenge.
    lastWeekProgress = ChallengeManagerUtils.extractLong(customViewData, "progress", -1L);
    lastWeekGoal = ChallengeManagerUtils.extractLong(customViewData, "goal_value", -1L);

    // Custom data overrides the defaults, and token substitution then runs over whichever texts
    // remain.
    setDefaultValues(controller, goalController, showBadge);
    processCustomViewData(controller, goalController, showBadge);
    injectTokens(controller, goalController);
  }

  public boolean hasLastWeekProgress() {
    // Both values must differ from the -1 sentinel. For example, progress 7 with goal -1 counts as
    // no last-week result.
    return (lastWeekProgress != -1L && lastWeekGoal != -1L);
  }

  public boolean didCompleteLastWeekChallenge() {
      // A tie counts as success: progress 10 against goal 10 is complete, while 9 against 10 is
      // not.
      return (hasLastWeekProgress() && lastWeekProgress >= lastWeekGoal);
  }

  /**
   * Writes banner and text fields from resources. processCustomViewData also calls it from its
   * catch block to rewrite values it had already overridden. The badge flag selects
   * R.drawable.badge_null instead of the weekly banner drawable.
   */
  public void setDefaultValues(@NonNull ChallengeController controller,
      @NonNull ChallengeGoalController goalController, boolean hasBadgeExperiment) {
    Resources r = Words2Application.getInstance().getResources();

    bannerText = r.getString(R.string.weekly_challenge_dialog_banner_text);
    bannerTextColor = r.getColor(R.color.weekly_challenge_banner);
    // Cleared so that a banner URL appears only when custom data supplies one.
    bannerImageUrl = null;

    if (hasBadgeExperiment) {
      bannerImageRes = R.drawable.badge_null;
    } else {
      bannerImageRes = R.drawable.banner_weeklychall;
    }

    primaryTextColor = r.getColor(R.color.weekly_challenge_default_primary_color);

    // The time-left model gets the time colour resource here. It depends only on the controllers,
    // not on the state switch below.
    timeLeftViewModel.initWithModel(controller, goalController,
        R.color.weekly_challenge_time_primary_color);

    // For NEW with a last-week result, only the colour and secondaryText are set. Progress 12 of
    // goal 10 gives the success colour, 8 of 10 the fail colour, and the progress string goes to
    // secondaryText. For NEW without a result, the progress string becomes primaryText. The
    // completed states use the success blue colour and both completion strings.
    switch (challengeState) {
      case NEW:
        if (hasLastWeekProgress()) {
          if (didCompleteLastWeekChallenge()) {
            primaryTextColor = r.getColor(R.color.weekly_challenge_success_primary_color);
          } else {
            primaryTextColor = r.getColor(R.color.weekly_challenge_fail_primary_color);
          }
          secondaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
        } else {
          primaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
        }
        break;
      case IN_PROGRESS:
        primaryText = r.getString(R.string.weekly_challenge_dialog_secondary_progress);
        break;
      case NEWLY_COMPLETED:
      case COMPLETED:
        primaryText = r.getString(R.string.weekly_challenge_dialog_primary);
        primaryTextColor = r.getColor(R.color.weekly_challenge_success_blue);
        secondaryText = r.getString(R.string.weekly_challenge_dialog_secondary_complete);
        break;
    }
  }


  /**
   * Overrides the defaults with localized custom data chosen by ad state and the badge flag. Any
   * exception is reported, and the fields are then rewritten through setDefaultValues.
   */
  public void processCustomViewData(@NonNull ChallengeController controller, @NonNull ChallengeGoalController goalController, boolean hasBadgeExperiment) {
      try
      {
          // Attempt to pull the challenge dialog data from the custom data.
          Map<String, Object> customData = null;
          Map<String, Object> customDataMap = controller.getLocalizedCustomData(
                  LocalizationManager.getDeviceDefaultGameLanguageCode());

          // The first non-empty map wins. With ads and the badge flag the order is v3_PROMO, then
          // v2_PROMO, then v2. With ads and no badge it is the _PROMO key, then the plain key.
          // Without ads only v2 (badge) or the plain key is tried.
          if (Words2Application.getInstance().shouldShowAds()) {
              customData = hasBadgeExperiment ? ChallengeManagerUtils.tryGetDataWithOverrideKey(customDataMap, "weekly_challenge_dialog_v3_PROMO") : ChallengeManagerUtils.tryGetDataWithOverrideKey(customDataMap, "weekly_challenge_dialog_PROMO");

              // Fall back to the v2 promo data when no v3 promo data is set
              if(hasBadgeExperiment && MapUtils.isEmpty(customData)) {
                  customData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customDataMap, "weekly_challenge_dialog_v2_PROMO");
              }
          }

          if (MapUtils.isEmpty(customData)) {
              customData = hasBadgeExperiment ? ChallengeManagerUtils.tryGetDataWithOverrideKey(customDataMap, "weekly_challenge_dialog_v2") : ChallengeManagerUtils.tryGetDataWithOverrideKey(customDataMap, "weekly_challenge_dialog");
          }

          // Most fields are requested with their current default as the fallback argument. The
          // banner colour and the NEW success and failed texts pass null instead.
          if (!MapUtils.isEmpty(customData))
          {
              // Banner text
              bannerText = ChallengeManagerUtils.extractField(customData,
                  "weekly_challenge_dialog_banner_text",
                  bannerText, String.class);

              // Banner image URL
              bannerImageUrl = ChallengeManagerUtils.extractField(customData,
                  "weekly_challenge_dialog_banner_image_url",
                  bannerImageUrl, String.class);

              // Banner text color
              String bannerTextColorStr = ChallengeManagerUtils.extractField(customData,
                  "weekly_challenge_dialog_banner_color", null, String.class);
              // The colour string passes through convertIOSColorToAndroid and then
              // Color.parseColor. Color.parseColor throws IllegalArgumentException on a format it
              // does not know, and the catch below handles that.
              if (bannerTextColorStr != null) {
                  bannerTextColor = Color.parseColor(
                      ChallengeManagerUtils.convertIOSColorToAndroid(bannerTextColorStr));
              }

              // Primary and secondary text
              switch (challengeState) {
                  case NEW:
                      if (!hasLastWeekProgress()) {
                          primaryText = ChallengeManagerUtils.extractField(customData,
                              "weekly_challenge_dialog_secondary_progress",
                              primaryText, String.class);
                      } else {
                          // When last week's result exists, primaryText comes from the success or
                          // failed key, and the progress string fills secondaryText, matching the
                          // layout of setDefaultValues.
                          if (didCompleteLastWeekChallenge())
                          {
                              primaryText = ChallengeManagerUtils.extractField(customData,
                                  "weekly_challenge_dialog_primary_new_success", null, String.class);
                          }
                          else
                          {
                              primaryText = ChallengeManagerUtils.extractField(customData,
                                  "weekly_challenge_dialog_primary_new_failed", null, String.class);
                          }
                          secondaryText = ChallengeManagerUtils.extractField(customData,
                              "weekly_challenge_dialog_secondary_progress",
                              secondaryText, String.class);
                      }
                      break;
                  case IN_PROGRESS:
                      primaryText = ChallengeManagerUtils.extractField(customData,
                          "weekly_challenge_dialog_secondary_progress",
                          primaryText, String.class);
                      break;
                  case NEWLY_COMPLETED:
                  case COMPLETED:
                      primaryText = ChallengeManagerUtils.extractField(customData,
                          "weekly_challenge_dialog_primary",
                          primaryText, String.class);
                      secondaryText = ChallengeManagerUtils.extractField(customData,
                          "weekly_challenge_dialog_secondary_complete",
                          secondaryText, String.class);
                      break;
              }
          }
      } catch (Exception e) {
          Words2Application.getInstance().caughtException(e);
          setDefaultValues(controller, goalController, hasBadgeExperiment);
      }
  }

  /**
   * Substitutes tokens in the banner, primary and secondary texts. It uses this week's current and
   * target progress from the progress bar model and last week's progress and goal, either of which
   * can be -1.
   */
  public void injectTokens(@NonNull ChallengeController controller, @NonNull ChallengeGoalController goalController) {
    bannerText = ChallengeManagerUtils.replaceTokens(bannerText,
        progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
        lastWeekProgress, lastWeekGoal);
    primaryText = ChallengeManagerUtils.replaceTokens(primaryText,
        progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
        lastWeekProgress, lastWeekGoal);
    secondaryText = ChallengeManagerUtils.replaceTokens(secondaryText,
        progressBarViewModel.getCurrentProgress(), progressBarViewModel.getTargetProgress(),
        lastWeekProgress, lastWeekGoal);
  }

  }
