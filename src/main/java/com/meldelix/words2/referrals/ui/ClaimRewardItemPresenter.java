/*
 * Holds one ClaimRewardItemData for a recycler row and names ClaimRewardItemViewHolder as its
 * holder class, which reads the data back through getData().
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

public class ClaimRewardItemPresenter extends RecyclerViewPresenter<Void> implements ClaimRewardItemViewHolder$Presenter {
  ClaimRewardItemData data;
  
  public ClaimRewardItemPresenter(ClaimRewardItemData data) {
    super(ClaimRewardItemViewHolder.class);
    this.data = data;
  }
  
  @Override
  public ClaimRewardItemData getData() {
    return this.data;
  }
}
