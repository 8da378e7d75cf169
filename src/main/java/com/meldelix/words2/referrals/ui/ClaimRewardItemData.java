/*
 * Reward item data read through abstract accessors; builder() starts a builder with itemType
 * already set to DEFAULT, so callers may leave it unset.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.wwf2.free.ClaimRewardItemDataBuilderImpl;

public abstract class ClaimRewardItemData {
  public static ClaimRewardItemData$Builder builder() {
    return (new ClaimRewardItemDataBuilderImpl()).itemType(ClaimRewardItemData$ItemType.DEFAULT);
  }
  
  public abstract ClaimRewardItemData$ItemType itemType();
  
  public abstract String rewardItemCaption();
  
  public abstract int rewardItemIconResource();
}
