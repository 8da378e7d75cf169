/*
 * Connects an AlphaHeaderViewHolder to its two TextViews, found by id in a source view, and later
 * releases them.
 */
package com.meldelix.words2.friendslist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

/**
 * Binds the views of AlphaHeaderViewHolder from source; unbind() clears them.
 */
public class AlphaHeaderViewHolder_ViewBinding implements Unbinder {
  private AlphaHeaderViewHolder target;

  @UiThread
  public AlphaHeaderViewHolder_ViewBinding(final AlphaHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.mBadgeTextView = Utils.findRequiredViewAsType(source, R.id.badge_count_text, "field 'mBadgeTextView'", TextView.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphaHeaderViewHolder target = this.target;
    // A second unbind() throws, because the first one cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBadgeTextView = null;
    target.mHeaderTextView = null;
  }
}
