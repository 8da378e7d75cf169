/*
 * Abstract fluent builder for ScoreEventChallengePresenterData: each setter returns the builder so
 * the five values can be chained, and build produces the finished data object.
 * ScoreEventChallengePresenterData.builder supplies the concrete subclass,
 * ScoreEventChallengePresenterDataBuilder.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;

public abstract class ScoreEventChallengePresenterData$Builder {
  public abstract ScoreEventChallengePresenterData$Builder dialogType(ScoreEventRewardsDialogType dialogType);

  public abstract ScoreEventChallengePresenterData$Builder rewardController(ChallengeIntervalRewardController rewardController);

  public abstract ScoreEventChallengePresenterData$Builder claimableId(long claimableId);

  public abstract ScoreEventChallengePresenterData$Builder taxonomyClass(String taxonomyClass);

  public abstract ScoreEventChallengePresenterData$Builder taxonomyGenus(String taxonomyGenus);

  public abstract ScoreEventChallengePresenterData build();
}
