/*
 * Gathers what a score event challenge presenter needs, a dialog type, a reward controller, a
 * claimable id and two taxonomy strings, and builds it through the private Value subclass of
 * $AutoValue_ScoreEventChallengePresenterData. Each setter stores one property and returns this
 * for chaining. build() checks that claimableId was given before it creates the value.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData$Builder;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;

/**
 * Builder of ScoreEventChallengePresenterData; build() fails when a required property was never set.
 */
public final class ScoreEventChallengePresenterDataBuilder extends ScoreEventChallengePresenterData$Builder {
  private ScoreEventRewardsDialogType dialogType;
  private ChallengeIntervalRewardController rewardController;
  /**
   * Boxed so that null can mean never set; the setter takes a primitive long, so once it has been
   * called the field is never null.
   */
  private Long claimableId;
  private String taxonomyClass;
  private String taxonomyGenus;

  public ScoreEventChallengePresenterDataBuilder() {
  }

  /**
   * Copies all five properties from source, so a caller can change a few through the setters and
   * call build() for an edited copy.
   */
  public ScoreEventChallengePresenterDataBuilder(ScoreEventChallengePresenterData source) {
    this.dialogType = source.dialogType();
    this.rewardController = source.rewardController();
    this.claimableId = source.claimableId();
    this.taxonomyClass = source.taxonomyClass();
    this.taxonomyGenus = source.taxonomyGenus();
  }

  @Override
  public ScoreEventChallengePresenterData$Builder dialogType(ScoreEventRewardsDialogType dialogType) {
    this.dialogType = dialogType;
    return this;
  }

  @Override
  public ScoreEventChallengePresenterData$Builder rewardController(ChallengeIntervalRewardController rewardController) {
    this.rewardController = rewardController;
    return this;
  }

  @Override
  public ScoreEventChallengePresenterData$Builder claimableId(long claimableId) {
    this.claimableId = claimableId;
    return this;
  }

  @Override
  public ScoreEventChallengePresenterData$Builder taxonomyClass(String taxonomyClass) {
    this.taxonomyClass = taxonomyClass;
    return this;
  }

  @Override
  public ScoreEventChallengePresenterData$Builder taxonomyGenus(String taxonomyGenus) {
    this.taxonomyGenus = taxonomyGenus;
    return this;
  }

  @Override
  public ScoreEventChallengePresenterData build() {
    String missing = "";
    // For example, a builder given only a dialog type fails here with the message 'Missing
    // required properties: claimableId'; the other four properties are not checked and may be
    // null.
    if (this.claimableId == null) {
      missing += " claimableId";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing claimableId into Value's long parameter cannot throw, because the check above has
    // already ruled out null.
    return new Value(this.dialogType, this.rewardController, this.claimableId, this.taxonomyClass, this.taxonomyGenus);
  }

  private static final class Value extends $AutoValue_ScoreEventChallengePresenterData {
    Value(ScoreEventRewardsDialogType dialogType, ChallengeIntervalRewardController rewardController, long claimableId, String taxonomyClass, String taxonomyGenus) {
      super(dialogType, rewardController, claimableId, taxonomyClass, taxonomyGenus);
    }
  }
}
