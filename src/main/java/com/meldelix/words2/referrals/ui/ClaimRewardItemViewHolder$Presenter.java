/*
 * What ClaimRewardItemViewHolder needs from a presenter: the row's item data.
 */
package com.meldelix.words2.referrals.ui;

public interface ClaimRewardItemViewHolder$Presenter {
  ClaimRewardItemData getData();
}
