package com.meldelix.words2.ui.dialog.claimreward;

/**
 * What ClaimRewardItemViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface ClaimRewardItemViewHolder$Presenter {
    ClaimRewardItemData getData();
}
