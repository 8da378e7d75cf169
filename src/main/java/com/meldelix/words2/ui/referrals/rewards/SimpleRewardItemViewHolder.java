/*
 * Binds a SimpleRewardItemData from its presenter onto a reward row of two text fields, an
 * optional icon and two dividers.
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class SimpleRewardItemViewHolder extends ViewHolder<SimpleRewardItemViewHolder$Presenter> {

    @BindView(R.id.profile_settings_container)
    View mTopDivider;

    @BindView(R.id.section_entry_your_profile)
    TextView mItemName;

    @BindView(R.id.settings_button)
    TextView mItemValue;

    @BindView(R.id.profile_settings_container_buttons)
    ImageView mItemIcon;

    @BindView(R.id.help_button)
    View mBottomDivider;

    public SimpleRewardItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.simple_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(SimpleRewardItemViewHolder$Presenter presenter) {
        // The base class binds first. If the presenter then has no item data, every view update is
        // skipped and the row keeps whatever it showed before.
        super.bindPresenterData(presenter);

        SimpleRewardItemData itemData = presenter.getItemData();
        if (itemData == null ) {
            return;
        }

        mItemName.setText(itemData.itemName());
        mItemValue.setText(itemData.itemValue());
        // -1 means no icon. The image is hidden and its background cleared so a recycled row does
        // not keep a previous row's icon; any other value is used as a drawable resource id.
        if(itemData.itemIcon() == -1) {
            mItemIcon.setVisibility(View.GONE);
            mItemIcon.setBackground(null);
        } else {
            mItemIcon.setVisibility(View.VISIBLE);
            mItemIcon.setBackgroundResource(itemData.itemIcon());
        }
        // Each divider flag maps true to VISIBLE and false to GONE, so a hidden divider takes no
        // space in the row.
        mTopDivider.setVisibility(itemData.shouldShowTopDivider() ? View.VISIBLE : View.GONE);
        mBottomDivider.setVisibility(itemData.shouldShowBottomDivider() ? View.VISIBLE : View.GONE);
    }

}
