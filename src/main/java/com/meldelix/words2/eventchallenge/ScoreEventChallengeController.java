/*
 * Extends the event controller for score-type challenges, whose progress comes from a score win
 * condition with interval rewards. The base constructor first runs the overridden
 * parseNativeClientData, which adds dialog, inline notification, image and color settings from the
 * native_client data. This constructor then rejects a challenge with no win conditions, with a
 * first win condition that is not a score one, or with no interval rewards for that condition.
 * Once those checks pass, getWinCondition's cast on the first win condition holds, and the
 * completion percent comes from that condition.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.wfframework.challenge.ChallengeScoreWinConditionController;
import com.meldelix.wfframework.challenge.ChallengeWinConditionController;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;

import java.util.List;
import java.util.Map;

public class ScoreEventChallengeController extends EventChallengeController {

  /**
   * These fields are filled during the base constructor through parseNativeClientData. Field
   * initializers run after the super call, so giving any of these fields an initializer would
   * reset the parsed value.
   */
  private ScoreEventChallengeDialogData challengeCompleteDialogData;
  private ScoreEventChallengeDialogData milestoneCompleteDialogData;
  private Map<String, Object> progressInlineNotificationData;

  private String widgetImageUrl;
  private String widgetBannerImageUrl;
  private int progressBarBackgroundColor;
  private int progressBarFillColor;

  public ScoreEventChallengeController(@NonNull ChallengeController challenge, @NonNull Words2Application application, @NonNull ServerTimeProvider serverTimeProvider)
    throws InvalidEventChallengeDataException {
    super(challenge, application, serverTimeProvider);

    // Order matters: the instanceof test below reads element 0, which is only valid once the list
    // is known to be non-empty, and getWinCondition's cast depends on that test.
    if (ListUtils.isEmpty(challenge.getWinConditions())) {
      throw new InvalidEventChallengeDataException("There are no win contitions", challenge);
    }

    if (!(challenge.getWinConditions().get(0) instanceof ChallengeScoreWinConditionController)) {
      throw new InvalidEventChallengeDataException("Win condition is invalid", challenge);
    }

    // getWinCondition can be called here because both earlier checks have passed.
    if (ListUtils.isEmpty(challenge.getIntervalRewards(getWinCondition()))) {
      throw new InvalidEventChallengeDataException("There are no interval rewards", challenge);
    }
  }

  @Override
  protected void parseNativeClientData(Map<String, Object> nativeClientData) {
    super.parseNativeClientData(nativeClientData);

    // Reads the same congrats_dialog section that the base stored in mCongratsDialogData. Its
    // challenge_complete and milestone_complete subsections feed the two dialog objects.
    Map<String, Object> congratsDialog = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "congrats_dialog");

    // custom views for both challenge completion and milestones
    Map<String, Object> challengeCompleteDialog = ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialog, "challenge_complete");
    challengeCompleteDialogData = parseDialogData(challengeCompleteDialog);

    Map<String, Object> milestoneCompleteDialog = ChallengeManagerUtils.tryGetDataWithOverrideKey(congratsDialog, "milestone_complete");
    milestoneCompleteDialogData = parseDialogData(milestoneCompleteDialog);

    // inline notification data
    Map<String, Object> inlineNotification = ChallengeManagerUtils.tryGetDataWithOverrideKey(nativeClientData, "inline_notification");
    progressInlineNotificationData = ChallengeManagerUtils.tryGetDataWithOverrideKey(inlineNotification, "challenge_progress");

    // widget and banner images
    widgetImageUrl = UIUtils.getVariableDensityImageUrl(application,
        ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_widget_image_base_url", "", String.class),
        ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_widget_image_name", "", String.class));
    // Built the same way as the widget image above, from a base URL and an image name that each
    // default to an empty string when absent.
    widgetBannerImageUrl  = UIUtils.getVariableDensityImageUrl(application,
        ChallengeManagerUtils.extractField(mEventWidgetData, "widget_banner_base_url", "", String.class),
        ChallengeManagerUtils.extractField(mEventWidgetData, "widget_banner_image_name", "", String.class));

    // progress bar colors
    progressBarBackgroundColor = Utils.safeParseColor((ChallengeManagerUtils.extractField(mEventWidgetData, "widget_progress_bar_background_color", null, String.class)), 0);
    // Both colors are parsed from strings, with 0 passed to safeParseColor as its fallback value.
    progressBarFillColor = Utils.safeParseColor((ChallengeManagerUtils.extractField(mEventWidgetData, "widget_progress_bar_fill_color", null, String.class)), 0);
  }

  /**
   * Missing dialog fields become null, the value passed as the extractField fallback, so a dialog
   * data object is built even when its section is absent.
   */
  private static ScoreEventChallengeDialogData parseDialogData(Map<String, Object> dialog) {
    return ScoreEventChallengeDialogData.builder()
      .title(ChallengeManagerUtils.extractField(dialog, "title", null, String.class))
      .subtitle(ChallengeManagerUtils.extractField(dialog, "subtitle", null, String.class))
      .centerAnimationUrl(ChallengeManagerUtils.extractField(dialog,"center_animation_file_url", null, String.class))
      .particleAnimationUrl(ChallengeManagerUtils.extractField(dialog, "particle_animation_file_url", null, String.class))
      .message(ChallengeManagerUtils.extractField(dialog, "message", null, String.class))
      .build();
  }

  @Nullable
  public String getProgressInlineNotificationTitle() {
    return ChallengeManagerUtils.extractField(progressInlineNotificationData, "title", null, String.class);
  }

  @Nullable
  public String getProgressInlineNotificationSubtitle() {
    return ChallengeManagerUtils.extractField(progressInlineNotificationData, "subtitle", null, String.class);
  }

  public ScoreEventChallengeDialogData getChallengeCompleteDialogData() {
    return challengeCompleteDialogData;
  }

  public ScoreEventChallengeDialogData getMilestoneCompleteDialogData() {
    return milestoneCompleteDialogData;
  }

  public int getProgressBarBackgroundColor() {
    return progressBarBackgroundColor;
  }

  public int getProgressBarFillColor() {
    return progressBarFillColor;
  }

  @Nullable
  public String getUpcomingEventText() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_upcoming_text", null, String.class);
  }

  @Nullable
  public String getUpcomingEventTitle() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_upcoming_title", null, String.class);
  }

  @Nullable
  public String getEventCompleteText() {
    return ChallengeManagerUtils.extractField(mEventWidgetData, "game_event_complete_text", null, String.class);
  }

  /**
   * Returns the URL built during parsing from the image base URL and name, not the
   * game_event_widget_image_url field that the base class reads.
   */
  @Nullable
  @Override
  public String getWidgetImageUrl() {
    return widgetImageUrl;
  }

  public String getWidgetBannerImageUrl() {
    return widgetBannerImageUrl;
  }

  /**
   * Fetched again from the wrapped challenge on each call; the constructor has already checked
   * that it was non-empty.
   */
  @NonNull
  public List<ChallengeIntervalRewardController> getScoreChallengeIntervalRewards() {
    return challenge.getIntervalRewards(getWinCondition());
  }

  /**
   * Casts element 0 without rechecking it; the constructor's instanceof check is what keeps this
   * from throwing ClassCastException.
   */
  @NonNull
  public ChallengeScoreWinConditionController getWinCondition() {
    return (ChallengeScoreWinConditionController) challenge.getWinConditions().get(0);
  }

  /**
   * Ignores partial and returns the score win condition's own completion percent.
   */
  @Override
  public float getCompletionPercent(boolean partial) {
    ChallengeWinConditionController winCondition = getWinCondition();
    if (winCondition != null) {
      return winCondition.getCompletionPercent();
    }

    // this shouldn't be possible
    return super.getCompletionPercent(true);
  }
}
