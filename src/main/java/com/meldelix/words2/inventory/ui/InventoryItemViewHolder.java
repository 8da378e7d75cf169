/*
 * Binds one inventory row from its presenter: an icon, a description whose wording depends on the
 * quantity, and a quantity label. The view fields are filled by annotation binding, and the layout
 * is fixed by the constructor.
 */
package com.meldelix.words2.inventory.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class InventoryItemViewHolder extends ViewHolder<InventoryItemViewHolder.Presenter> {
  @BindView(R.id.inventory_item_quantity_textview)
  TextView mQuantity;
  @BindView(R.id.inventory_item_icon_imageview)
  ImageView mIcon;
  @BindView(R.id.inventory_item_description_textview)
  TextView mDescription;

  public interface Presenter {
    int getIcon();
    long getQuantity();
    InventoryItemType getInventoryItemType();
  }

  public InventoryItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.inventory_item_viewholder);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    mIcon.setImageResource(presenter.getIcon());
    // The quantity is passed as the plural count, so the type's display-name resource can pick
    // different wording for 1 and for 5.
    mDescription.setText(UIUtils.getStringFromPluralOrStringRes(getContext(), presenter.getInventoryItemType().getDisplayNameResource(), (int) presenter.getQuantity()));
    // quantities above 99 show the overflow text instead of the number
    if (presenter.getQuantity() > 99L) {
      // So 99 prints "99", 100 or more print the overflow string, and 0 (no item loaded yet)
      // prints "0".
      mQuantity.setText(itemView.getResources().getString(R.string.inventory_overflow_display_value));
    } else {
      mQuantity.setText(String.valueOf(presenter.getQuantity()));
    }
  }
}
