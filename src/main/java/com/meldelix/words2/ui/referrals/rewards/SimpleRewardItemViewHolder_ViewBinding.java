/*
 * Connects SimpleRewardItemViewHolder to its row layout. The constructor stores five views found
 * under source in the holder's fields, and unbind() sets them back to null. A binding can be
 * unbound once; a second call throws.
 */
package com.meldelix.words2.ui.referrals.rewards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of SimpleRewardItemViewHolder from source; unbind() clears them.
 */
public class SimpleRewardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which the guard in unbind() checks.
   */
  private SimpleRewardItemViewHolder target;

  @UiThread
  public SimpleRewardItemViewHolder_ViewBinding(final SimpleRewardItemViewHolder target, View source) {
    this.target = target;

    // The two dividers are bound as plain View, so only their presence is checked; the other three
    // lookups also check the class.
    target.mTopDivider = Utils.findRequiredView(source, R.id.profile_settings_container, "field 'mTopDivider'");
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.section_entry_your_profile, "field 'mItemName'", TextView.class);
    target.mItemValue = Utils.findRequiredViewAsType(source, R.id.settings_button, "field 'mItemValue'", TextView.class);
    target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.profile_settings_container_buttons, "field 'mItemIcon'", ImageView.class);
    target.mBottomDivider = Utils.findRequiredView(source, R.id.help_button, "field 'mBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleRewardItemViewHolder target = this.target;
    // target is nulled right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopDivider = null;
    target.mItemName = null;
    target.mItemValue = null;
    target.mItemIcon = null;
    target.mBottomDivider = null;
  }
}
