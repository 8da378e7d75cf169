/*
 * Butter Knife binding that looks up the holder's icon, description and quantity views in the
 * source view. It later nulls them so the holder drops its view references.
 */
package com.meldelix.words2.inventory.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of InventoryItemViewHolder from source; unbind() clears them.
 */
public class InventoryItemViewHolder_ViewBinding implements Unbinder {
  private InventoryItemViewHolder target;

  @UiThread
  public InventoryItemViewHolder_ViewBinding(final InventoryItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type. The layout
    // must contain all three ids with these widget types.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.ftue_search, "field 'mIcon'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.edittext_ftue_search, "field 'mDescription'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.imageview_ftue_search, "field 'mQuantity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryItemViewHolder target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mDescription = null;
    target.mQuantity = null;
  }
}
