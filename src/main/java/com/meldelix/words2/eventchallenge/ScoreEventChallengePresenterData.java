/*
 * Read-only holder for what a score-event reward presentation needs: a dialog type, an optional
 * reward controller, a claimable id and two optional taxonomy strings. Instances come from
 * builder, or from create, which fills all five values in one chain.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.wwf2.free.ScoreEventChallengePresenterDataBuilder;

public abstract class ScoreEventChallengePresenterData {
  public abstract ScoreEventRewardsDialogType dialogType();

  @Nullable
  public abstract ChallengeIntervalRewardController rewardController();

  public abstract long claimableId();

  @Nullable
  public abstract String taxonomyClass();

  @Nullable
  public abstract String taxonomyGenus();

  public static ScoreEventChallengePresenterData$Builder builder() {
    return new ScoreEventChallengePresenterDataBuilder();
  }

  public static ScoreEventChallengePresenterData create(ScoreEventRewardsDialogType dialogType,
      ChallengeIntervalRewardController rewardData, long claimableId, String taxonomyClass,
      String taxonomyGenus) {
    return builder().dialogType(dialogType).rewardController(rewardData).claimableId(claimableId)
        .taxonomyClass(taxonomyClass).taxonomyGenus(taxonomyGenus).build();
  }
}
