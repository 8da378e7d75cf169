package com.meldelix.words2.ui.referrals.rewards;

/**
 * What SimpleRewardItemViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface SimpleRewardItemViewHolder$Presenter {

    SimpleRewardItemData getItemData();
}
