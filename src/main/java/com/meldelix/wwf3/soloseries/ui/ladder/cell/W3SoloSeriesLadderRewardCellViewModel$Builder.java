/*
 * Fluent builder contract for the reward-cell view model; each setter returns the builder so calls
 * can chain, and build produces the finished model.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.wwf3.mysterybox.MysteryBoxType;

public abstract class W3SoloSeriesLadderRewardCellViewModel$Builder {
  /**
   * goalId is what bindPresenterData compares to decide whether a holder is showing a different
   * cell.
   */
  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder goalId(long goalId);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder challengeId(long challengeId);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder reward(MysteryBoxType reward);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder mysteryBoxPackageIdentifier(String packageIdentifier);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder opponentName(String opponentName);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder badgeUrl(String badgeUrl);

  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder isComplete(boolean isComplete);

  /**
   * Preset to false by the model's builder() method.
   */
  public abstract W3SoloSeriesLadderRewardCellViewModel$Builder isEventReward(boolean isEventReward);

  public abstract W3SoloSeriesLadderRewardCellViewModel build();
}
