/*
 * Binds one inventory item's presenter to a card that shows the item icon and a circular quantity
 * badge, and shows a power-up tooltip when the icon is tapped. bindPresenterData runs the base
 * bind, builds a fresh tooltip from the item type, then sets the icon and the badge's color, text
 * and text size. Icon taps reach onClick through the generated binding class. onClick plays a zoom
 * animation on the container and shows the tooltip from the latest bind, so it needs
 * bindPresenterData to have run at least once, since mTooltip is null before that.
 */
package com.meldelix.wwf3.ui.store.inventory;

import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder$Presenter;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.ui.view.InventoryItemViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.common.widget.Words3UXTooltip;
import com.meldelix.wwf3.ui.store.PowerUpTooltipView;

public class W3InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder$Presenter>
{
    @BindView(R.id.inventory_item_viewholder_container)
    LinearLayout mContainer;

    @BindView(R.id.inventory_item_quantity_textview)
    TextView mQuantity;

    @BindView(R.id.inventory_item_icon_imageview)
    ImageView mIcon;

    private Words3UXTooltip mTooltip;

    public W3InventoryItemViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.inventory_item_viewholder);
    }

    @Override
    public void bindPresenterData(InventoryItemViewHolder$Presenter presenter)
    {
        // Runs before setupToolTip, which reads the item type from mPresenter rather than from the
        // presenter argument.
        super.bindPresenterData(presenter);

        setupToolTip();

        mIcon.setImageResource(presenter.getIcon());

        long quantity = presenter.getQuantity();
        int quantityBackground;

        // A zero or negative count gets a red badge and any positive count a blue one.
        if (quantity <= 0) {
            quantityBackground = R.drawable.circle_red;
        } else {
            quantityBackground = R.drawable.circle_blue;
        }

        mQuantity.setBackgroundResource(quantityBackground);

        // quantities above 99 are shown as an overflow value in a smaller font
        if (quantity > 99L) {
            mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_small));
        } else {
            // Counts up to 99, such as 0 or 99, show as plain digits in the large size. Both
            // branches set the text size, so a reused holder never keeps the small size from an
            // earlier item above 99.
            mQuantity.setText(String.valueOf(quantity));
            mQuantity.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getResources().getDimension(R.dimen.store_inventory_quantity_text_size_large));
        }

        ((ViewGroup.MarginLayoutParams)mQuantity.getLayoutParams()).bottomMargin = -1 * (int)itemView.getResources().getDimension(R.dimen.store_inventory_quantity_circle_border_width);
    }

    @OnClick(R.id.inventory_item_icon_imageview)
    public void onClick()
    {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.store_inventory_zoom_in);
        mContainer.startAnimation(animation);
        // Shows the tooltip built during the most recent bind.
        mTooltip.showTooltipBelowAnchor();
    }

    private void setupToolTip()
    {
        InventoryItemType type = mPresenter.getInventoryItemType();
        PowerUpTooltipView tooltipView = new PowerUpTooltipView(getContext(), type.getDisplayNameResource(), type.getDescriptionResource(), 0);
        // Centers the arrow under the icon using layout values read at bind time. For example,
        // with the item's left edge at 200 px and an icon 80 px wide, the margin is 200 + 40 =
        // 240.
        tooltipView.setArrowLeftMargin(itemView.getLeft() + mIcon.getWidth() / 2);
        mTooltip = new Words3UXTooltip(getContext(), tooltipView, itemView);
    }
}
