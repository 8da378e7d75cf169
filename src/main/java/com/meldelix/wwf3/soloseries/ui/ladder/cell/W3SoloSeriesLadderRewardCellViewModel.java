/*
 * Values one reward cell displays, exposed as abstract accessors and obtained through builder(),
 * which presets isEventReward to false so tier rewards are the default.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.W3SoloSeriesLadderRewardCellViewModelBuilderImpl;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;

public abstract class W3SoloSeriesLadderRewardCellViewModel {
  public abstract long goalId();
  public abstract long challengeId();
  public abstract MysteryBoxType reward();
  public abstract String mysteryBoxPackageIdentifier();
  /**
   * Used only for tier rewards, as the first format argument in the holder's text.
   */
  @Nullable public abstract String opponentName();
  @Nullable public abstract String badgeUrl();
  public abstract boolean isComplete();
  public abstract boolean isEventReward();

  public static W3SoloSeriesLadderRewardCellViewModel$Builder builder() {
    return new W3SoloSeriesLadderRewardCellViewModelBuilderImpl()
      .isEventReward(false);
  }
}
