/*
 * Generic over the holder type, so subclass bindings reuse these lookups and get back a typed
 * target. Title and value are required and throw when absent. The divider uses a plain
 * findViewById, so a layout without it leaves the field null.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the stat cell's title and value, and the divider where the layout has one.
 */
public class BaseSimpleStatViewHolder_ViewBinding<T extends BaseSimpleStatViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BaseSimpleStatViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_quantity, "field 'mTitleTextView'", TextView.class);
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_image, "field 'mValueTextView'", TextView.class);
    target.mVerticalDivider = source.findViewById(R.id.imageview_toggle_left);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unlike the other bindings here, target is nulled only after the fields, so a subclass that
    // reads this.target before calling super still gets the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTextView = null;
    target.mValueTextView = null;
    target.mVerticalDivider = null;

    this.target = null;
  }
}
