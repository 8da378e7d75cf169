/*
 * Collects the fourteen properties of one daily goal through chained setters and turns them into a
 * DailyGoalsChallengeGoalControllerBuilder$Value in build(). Every field is nullable so null can
 * mark a property never set. build() requires only the five set through primitive parameters, the
 * two progress counts and the newlyCompleted, completed and hasMysteryBoxReward flags, and lets
 * the other nine stay null. There is no copy constructor, so each builder starts empty.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

/**
 * Builder of one daily goal view; build() fails when a number or flag was never set.
 */
public final class DailyGoalsChallengeGoalControllerBuilder extends DailyGoalsChallengeGoalController.Builder {
  private String description;
  private String completedText;
  private String notifTitle;
  private String notifSubtitle;
  private String notifImage;
  /**
   * Long rather than long so that build() can tell currentProgress(0) apart from a progress that
   * was never given.
   */
  private Long currentProgress;
  private Long targetProgress;
  /**
   * Boxed flags: false is a set value and null is not, so each flag must be set explicitly even
   * when it is false.
   */
  private Boolean newlyCompleted;
  private Boolean completed;
  private String deepLinkUrl;
  /**
   * Only this flag is checked by build(); mysteryBoxPackageIdentifier and mysteryBoxType stay
   * optional whatever its value.
   */
  private Boolean hasMysteryBoxReward;
  private String mysteryBoxPackageIdentifier;
  private MysteryBoxType mysteryBoxType;
  private ChallengeGoalController goalController;

  /**
   * Every setter overwrites its field and returns this builder for chaining; the String,
   * MysteryBoxType and ChallengeGoalController setters accept null, which leaves that property
   * unset.
   */
  @Override
  public DailyGoalsChallengeGoalController.Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder completedText(String completedText) {
    this.completedText = completedText;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder notifTitle(String notifTitle) {
    this.notifTitle = notifTitle;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder notifSubtitle(String notifSubtitle) {
    this.notifSubtitle = notifSubtitle;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder notifImage(String notifImage) {
    this.notifImage = notifImage;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder currentProgress(long currentProgress) {
    this.currentProgress = currentProgress;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder targetProgress(long targetProgress) {
    this.targetProgress = targetProgress;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder newlyCompleted(boolean newlyCompleted) {
    this.newlyCompleted = newlyCompleted;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder completed(boolean completed) {
    this.completed = completed;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder deepLinkUrl(String deepLinkUrl) {
    this.deepLinkUrl = deepLinkUrl;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder hasMysteryBoxReward(boolean hasMysteryBoxReward) {
    this.hasMysteryBoxReward = hasMysteryBoxReward;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier) {
    this.mysteryBoxPackageIdentifier = mysteryBoxPackageIdentifier;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
    this.mysteryBoxType = mysteryBoxType;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController.Builder goalController(ChallengeGoalController goalController) {
    this.goalController = goalController;
    return this;
  }

  @Override
  public DailyGoalsChallengeGoalController build() {
    // Runs all five checks before throwing so one message names every missing property in field
    // order; for example, setting only the two progress counts yields "Missing required
    // properties: newlyCompleted completed hasMysteryBoxReward".
    String missing = "";
    if (this.currentProgress == null) {
      missing += " currentProgress";
    }
    if (this.targetProgress == null) {
      missing += " targetProgress";
    }
    if (this.newlyCompleted == null) {
      missing += " newlyCompleted";
    }
    if (this.completed == null) {
      missing += " completed";
    }
    if (this.hasMysteryBoxReward == null) {
      missing += " hasMysteryBoxReward";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The five checked boxed fields are unboxed into primitive parameters here, which the checks
    // above keep free of NullPointerException; the nine optional values pass through as they are,
    // null included.
    return new DailyGoalsChallengeGoalControllerBuilder$Value(description, completedText, notifTitle, notifSubtitle, notifImage, currentProgress, targetProgress, newlyCompleted, completed, deepLinkUrl, hasMysteryBoxReward, mysteryBoxPackageIdentifier, mysteryBoxType, goalController);
  }
}
