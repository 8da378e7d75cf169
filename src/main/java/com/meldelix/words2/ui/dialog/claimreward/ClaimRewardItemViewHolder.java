/*
 * Displays one reward item in the claim-reward list by inflating claim_reward_item_viewholder and
 * filling its icon and caption from the presenter's ClaimRewardItemData.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class ClaimRewardItemViewHolder extends ViewHolder<ClaimRewardItemViewHolder$Presenter> {

    @BindView(R.id.claim_reward_item_icon)
    ImageView mItemIcon;
    @BindView(R.id.claim_reward_item_caption)
    TextView mItemCaption;

    public ClaimRewardItemViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.claim_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(ClaimRewardItemViewHolder$Presenter item) {
        // The base bind runs first. If the presenter has no data, the icon and caption keep
        // whatever they showed before.
        super.bindPresenterData(item);
        ClaimRewardItemData rewardData = item.getData();
        if(rewardData != null) {
            mItemIcon.setImageResource(rewardData.rewardItemIconResource());
            mItemCaption.setText(rewardData.rewardItemCaption());
        }
    }
}
