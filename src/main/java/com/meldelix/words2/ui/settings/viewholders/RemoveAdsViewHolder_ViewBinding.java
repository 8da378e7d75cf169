/*
 * Looks up RemoveAdsViewHolder's replacement text, FrameLayout, button and title text in the row's
 * view and stores them in its fields, attaching no listeners. unbind() nulls all four, and only
 * once, because target doubles as the already-cleared marker.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of RemoveAdsViewHolder from source; unbind() clears them.
 */
public class RemoveAdsViewHolder_ViewBinding implements Unbinder {
  private RemoveAdsViewHolder target;

  @UiThread
  public RemoveAdsViewHolder_ViewBinding(final RemoveAdsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or its view has
    // another type, so a binding that finishes construction has all four fields set.
    target.mButtonReplacementTextView = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'mButtonReplacementTextView'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.edit_profile_verify, "field 'mFrameLayout'", FrameLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.edit_profile_username, "field 'mButton'", Button.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_time, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonReplacementTextView = null;
    target.mFrameLayout = null;
    target.mButton = null;
    target.mTextView = null;
  }
}
