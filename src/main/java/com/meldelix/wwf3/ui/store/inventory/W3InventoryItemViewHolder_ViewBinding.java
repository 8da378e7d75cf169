/*
 * Connects W3InventoryItemViewHolder's three view fields to views in its inflated layout and
 * routes icon taps to its onClick. The constructor finds each view by id, failing if one is
 * missing or has the wrong type. It then puts a debouncing click listener on the icon view and
 * keeps that view in clickableView. unbind reverses this by nulling the holder's fields, removing
 * the listener and clearing target, and a second unbind throws IllegalStateException.
 */
package com.meldelix.wwf3.ui.store.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3InventoryItemViewHolder_ViewBinding<T extends W3InventoryItemViewHolder> implements Unbinder {
  protected T target;

  private View clickableView;

  @UiThread
  public W3InventoryItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.inventory_item_viewholder_container, "field 'mContainer'", LinearLayout.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.inventory_item_quantity_textview, "field 'mQuantity'", TextView.class);
    // The icon view is found once and serves both as mIcon and as the click source, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.inventory_item_icon_imageview, "field 'mIcon' and method 'onClick'");
    target.mIcon = Utils.castView(view, R.id.inventory_item_icon_imageview, "field 'mIcon'", ImageView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.mQuantity = null;
    target.mIcon = null;

    // Removing the listener stops the view from calling onClick on a holder whose fields are now
    // null.
    clickableView.setOnClickListener(null);
    clickableView = null;

    this.target = null;
  }
}
