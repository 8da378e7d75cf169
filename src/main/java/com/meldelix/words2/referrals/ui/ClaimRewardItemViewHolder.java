/*
 * Recycler row for one reward item: the constructor passes layout claim_reward_item_viewholder to
 * the base holder, and bindPresenterData copies the presenter's icon resource and caption into the
 * bound views.
 */
package com.meldelix.words2.referrals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder extends ViewHolder<ClaimRewardItemViewHolder$Presenter> {
  @BindView(2131427571)
  TextView mItemCaption;
  
  @BindView(2131427572)
  ImageView mItemIcon;
  
  public ClaimRewardItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.claim_reward_item_viewholder);
  }
  
  @Override
  public void bindPresenterData(ClaimRewardItemViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    ClaimRewardItemData data = presenter.getData();
    // When data is null the icon and caption are left unchanged, so a reused row may keep showing
    // the previous item's values.
    if (data != null) {
      this.mItemIcon.setImageResource(data.rewardItemIconResource());
      this.mItemCaption.setText(data.rewardItemCaption());
    } 
  }
}
