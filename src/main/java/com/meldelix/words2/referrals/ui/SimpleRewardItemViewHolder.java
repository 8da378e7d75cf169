/*
 * Shows one reward row in a RecyclerView: the constructor inflates the row layout through the
 * shared ViewHolder base, and bindPresenterData pulls a SimpleRewardItemData from the Presenter
 * and copies its name, value, optional icon and divider flags onto the bound views.
 */
package com.meldelix.words2.referrals.ui;


import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder extends ViewHolder<SimpleRewardItemViewHolder.Presenter> {
  //region Views
  @BindView(R.id.textview_reward_item_name) TextView mItemName;
  @BindView(R.id.textview_reward_item_value) TextView mItemValue;
  @BindView(R.id.imageview_reward_item_icon) ImageView mItemIcon;
  @BindView(R.id.reward_item_top_divider) View mTopDivider;
  @BindView(R.id.reward_item_bottom_divider) View mBottomDivider;
  //endregion

  //region onBind
  public SimpleRewardItemViewHolder(final ViewGroup parent) {
    super(parent, R.layout.simple_reward_item_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    // A null item leaves every view as it was, so a recycled holder keeps the previous row's text
    // and icon.
    SimpleRewardItemData presenterData = presenter.getItemData();

    if (presenterData != null) {
      mItemName.setText(presenterData.itemName());
      mItemValue.setText(presenterData.itemValue());

      // -1 means the item has no icon
      if (presenterData.itemIcon() == -1) {
        mItemIcon.setVisibility(View.GONE);
        // Clearing the background drops an icon left over from an earlier bind of this recycled
        // holder.
        mItemIcon.setBackground(null);
      } else {
        mItemIcon.setVisibility(View.VISIBLE);
        mItemIcon.setBackgroundResource(presenterData.itemIcon());
      }

      // Each divider follows its own flag, so a row can show top, bottom, both or neither.
      mTopDivider.setVisibility(presenterData.shouldShowTopDivider() ? View.VISIBLE : View.GONE);
      mBottomDivider.setVisibility(presenterData.shouldShowBottomDivider() ? View.VISIBLE : View.GONE);
    }
  }
  //endregion

  public interface Presenter {
    SimpleRewardItemData getItemData();
  }
}
