/*
 * Connects a W3StoreItemViewHolder to its inflated views using ButterKnife. The constructor looks
 * up each required child by id, casts it to the field's type, and gives the container a listener
 * that calls the holder's onClick. unbind undoes all of this: it nulls every view field, removes
 * the listener and drops the target. Because it clears the target, unbind can succeed only once
 * per binding.
 */
package com.meldelix.wwf3.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words3.R;

public class W3StoreItemViewHolder_ViewBinding<T extends W3StoreItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View containerView;

  @UiThread
  public W3StoreItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is not in source. The quoted field name identifies the missing view in that
    // failure.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.store_item_icon_imageview, "field 'mIcon'", ImageView.class);
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.store_item_avatarview, "field 'mAvatarView'", AvatarView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.store_item_description_textview, "field 'mDescription'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.store_item_button_framelayout, "field 'mButton'", FrameLayout.class);
    target.mButtonTextView = Utils.findRequiredViewAsType(source, R.id.store_item_button_textview, "field 'mButtonTextView'", TextView.class);
    target.mCurrencyText = Utils.findRequiredViewAsType(source, R.id.store_item_currency_textview, "field 'mCurrencyText'", TextView.class);
    target.mActiveCheckbox = Utils.findRequiredViewAsType(source, R.id.store_item_active_checkbox, "field 'mActiveCheckbox'", ImageView.class);
    target.mNewBadge = Utils.findRequiredViewAsType(source, R.id.store_item_new_badge, "field 'mNewBadge'", TextView.class);
    // The container is not assigned to any holder field. It is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.store_item_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new W3StoreItemViewHolder_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mAvatarView = null;
    target.mDescription = null;
    target.mButton = null;
    target.mButtonTextView = null;
    target.mCurrencyText = null;
    target.mActiveCheckbox = null;
    target.mNewBadge = null;

    // Removing the listener means the container no longer routes clicks to a holder whose fields
    // are now null.
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
