/*
 * View holder for one inventory row. It shows the presenter's icon and a name chosen by item type
 * and quantity. It also shows the count, capped by an overflow string.
 */
package com.meldelix.words2.inventory.ui.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder$Presenter> {
    @BindView(R.id.ftue_search)
    ImageView mIcon;

    @BindView(R.id.edittext_ftue_search)
    TextView mDescription;

    @BindView(R.id.imageview_ftue_search)
    TextView mQuantity;

    public InventoryItemViewHolder(ViewGroup inflater) {
        super(inflater, R.layout.inventory_item_viewholder);
    }


    @Override
    public void bindPresenterData(InventoryItemViewHolder$Presenter data) {
        super.bindPresenterData(data);

        mIcon.setImageResource(data.getIcon());
        // The name comes from the item type's display-name resource (plurals for the power-ups, by the quantity held).
        mDescription.setText(UIUtils.getStringFromPluralOrStringRes(itemView.getContext(), data.getInventoryItemType().getDisplayNameResource(), (int) data.getQuantity()));

        // Quantities above 99 show the overflow text.
        if (data.getQuantity() > 99L) {
            mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
        } else {
            // Example: 100 shows the overflow string, while 99 or 0 shows the number itself.
            mQuantity.setText(String.valueOf(data.getQuantity()));
        }
    }
}
