/*
 * Bundles what a score event challenge presenter reads: the dialog type, a reward controller, a
 * claimable id and two taxonomy strings, all fixed at construction. Object fields compare and hash
 * by their own equals and hashCode, with null allowed. The long id is compared with == and folded
 * to an int for hashing.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData$Builder;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;

/**
 * Holds the properties of ScoreEventChallengePresenterData, compared and printed by value.
 */
public abstract class $AutoValue_ScoreEventChallengePresenterData extends ScoreEventChallengePresenterData {
  private final ScoreEventRewardsDialogType dialogType;
  private final ChallengeIntervalRewardController rewardController;
  private final long claimableId;
  private final String taxonomyClass;
  private final String taxonomyGenus;

  /**
   * Nothing is null-checked. The controller is held by reference, so equality of two instances
   * depends on how ChallengeIntervalRewardController defines equals.
   */
  public $AutoValue_ScoreEventChallengePresenterData(ScoreEventRewardsDialogType dialogType, ChallengeIntervalRewardController rewardController, long claimableId, String taxonomyClass, String taxonomyGenus) {
    this.dialogType = dialogType;
    this.rewardController = rewardController;
    this.claimableId = claimableId;
    this.taxonomyClass = taxonomyClass;
    this.taxonomyGenus = taxonomyGenus;
  }

  @Override
  public ScoreEventRewardsDialogType dialogType() {
    return dialogType;
  }

  @Override
  public ChallengeIntervalRewardController rewardController() {
    return rewardController;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Override
  public String taxonomyClass() {
    return taxonomyClass;
  }

  @Override
  public String taxonomyGenus() {
    return taxonomyGenus;
  }

  @Override
  public String toString() {
    return "ScoreEventChallengePresenterData{"
        + "dialogType=" + dialogType
        + ", rewardController=" + rewardController
        + ", claimableId=" + claimableId
        + ", taxonomyClass=" + taxonomyClass
        + ", taxonomyGenus=" + taxonomyGenus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ScoreEventChallengePresenterData) {
      ScoreEventChallengePresenterData that = (ScoreEventChallengePresenterData) o;
      // Short-circuits on the first mismatch. claimableId is compared as a primitive, so no null
      // case arises for it.
      return (this.dialogType == null ? that.dialogType() == null : this.dialogType.equals(that.dialogType()))
          && (this.rewardController == null ? that.rewardController() == null : this.rewardController.equals(that.rewardController()))
          && this.claimableId == that.claimableId()
          && (this.taxonomyClass == null ? that.taxonomyClass() == null : this.taxonomyClass.equals(that.taxonomyClass()))
          && (this.taxonomyGenus == null ? that.taxonomyGenus() == null : this.taxonomyGenus.equals(that.taxonomyGenus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003 ^ (dialogType == null ? 0 : dialogType.hashCode());
    h = h * 1000003 ^ (rewardController == null ? 0 : rewardController.hashCode());
    // Folds the 64-bit id into 32 bits by XORing its high and low halves. For claimableId 2^32 +
    // 7, the high half is 1 and the low half is 7, giving 6.
    h = h * 1000003 ^ (int) ((claimableId >>> 32) ^ claimableId);
    h = h * 1000003 ^ (taxonomyClass == null ? 0 : taxonomyClass.hashCode());
    h = h * 1000003 ^ (taxonomyGenus == null ? 0 : taxonomyGenus.hashCode());
    return h;
  }
}
