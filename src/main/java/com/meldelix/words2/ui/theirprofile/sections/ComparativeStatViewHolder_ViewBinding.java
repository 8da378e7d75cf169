/*
 * Looks up the comparison row's three text views and stores them in the holder's fields. There are
 * no click listeners, so unbind only clears those fields.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds one comparison row: the stat's title between the two players' values.
 */
public class ComparativeStatViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a repeated unbind is detected.
   */
  private ComparativeStatViewHolder target;

  @UiThread
  public ComparativeStatViewHolder_ViewBinding(ComparativeStatViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not a TextView. The quoted field
    // name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.their_profile_stat_title, "field 'mTitle'", TextView.class);
    target.mLeftValue = Utils.findRequiredViewAsType(source, R.id.their_profile_stat_left, "field 'mLeftValue'", TextView.class);
    target.mRightValue = Utils.findRequiredViewAsType(source, R.id.their_profile_stat_right, "field 'mRightValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparativeStatViewHolder target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLeftValue = null;
    target.mRightValue = null;
  }
}
