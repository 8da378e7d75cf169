/*
 * Read-only value behind DailyGoalsChallengeGoalController for one daily goal: the package-private
 * constructor copies the fourteen values from DailyGoalsChallengeGoalControllerBuilder.build()
 * into final fields, and each overridden accessor returns its field unchanged. It groups texts,
 * notification fields, progress counts, completion flags, a deep link, mystery box reward details
 * and a ChallengeGoalController.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

/**
 * Immutable value made by DailyGoalsChallengeGoalControllerBuilder.
 */
final class DailyGoalsChallengeGoalControllerBuilder$Value extends DailyGoalsChallengeGoalController {
  /**
   * The String fields, the mystery box type and the goal controller are optional in the builder
   * and may be null here.
   */
  private final String description;
  private final String completedText;
  private final String notifTitle;
  private final String notifSubtitle;
  private final String notifImage;
  /**
   * The five primitive fields, currentProgress, targetProgress, newlyCompleted, completed and
   * hasMysteryBoxReward, are exactly the ones the builder requires, so unboxing them in build()
   * never meets null.
   */
  private final long currentProgress;
  private final long targetProgress;
  private final boolean newlyCompleted;
  private final boolean completed;
  private final String deepLinkUrl;
  private final boolean hasMysteryBoxReward;
  /**
   * Stored independently of hasMysteryBoxReward; no code here relates the flag to these two
   * values, so readers should not assume they agree.
   */
  private final String mysteryBoxPackageIdentifier;
  private final MysteryBoxType mysteryBoxType;
  private final ChallengeGoalController goalController;

  DailyGoalsChallengeGoalControllerBuilder$Value(String description, String completedText, String notifTitle, String notifSubtitle, String notifImage, long currentProgress, long targetProgress, boolean newlyCompleted, boolean completed, String deepLinkUrl, boolean hasMysteryBoxReward, String mysteryBoxPackageIdentifier, MysteryBoxType mysteryBoxType, ChallengeGoalController goalController) {
    this.description = description;
    this.completedText = completedText;
    this.notifTitle = notifTitle;
    this.notifSubtitle = notifSubtitle;
    this.notifImage = notifImage;
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    this.newlyCompleted = newlyCompleted;
    this.completed = completed;
    this.deepLinkUrl = deepLinkUrl;
    this.hasMysteryBoxReward = hasMysteryBoxReward;
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    this.mysteryBoxType = mysteryBoxType;
    this.goalController = goalController;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String completedText() {
    return completedText;
  }

  @Override
  public String notifTitle() {
    return notifTitle;
  }

  @Override
  public String notifSubtitle() {
    return notifSubtitle;
  }

  @Override
  public String notifImage() {
    return notifImage;
  }

  @Override
  public long currentProgress() {
    return currentProgress;
  }

  @Override
  public long targetProgress() {
    return targetProgress;
  }

  @Override
  public boolean newlyCompleted() {
    return newlyCompleted;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public boolean hasMysteryBoxReward() {
    return hasMysteryBoxReward;
  }

  @Override
  public String mysteryBoxPackageIdentifier() {
    return mysteryBoxPackageIdentifier;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public ChallengeGoalController goalController() {
    return goalController;
  }

}
