/*
 * Abstract builder for ClaimRewardItemData: each setter returns the builder for chaining, and
 * build() produces the item data.
 */
package com.meldelix.words2.referrals.ui;

public abstract class ClaimRewardItemData$Builder {
  public abstract ClaimRewardItemData build();
  
  public abstract ClaimRewardItemData$Builder itemType(ClaimRewardItemData$ItemType itemType);
  
  public abstract ClaimRewardItemData$Builder rewardItemCaption(String rewardItemCaption);
  
  public abstract ClaimRewardItemData$Builder rewardItemIconResource(int rewardItemIconResource);
}
