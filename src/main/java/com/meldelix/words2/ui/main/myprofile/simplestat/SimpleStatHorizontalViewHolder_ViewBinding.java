/*
 * The parent constructor binds title, value and divider before the secondary title is added.
 * unbind reverses that order, letting the parent clear its fields before this one.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Adds the secondary title to the base stat cell binding.
 */
public class SimpleStatHorizontalViewHolder_ViewBinding<T extends SimpleStatHorizontalViewHolder> extends BaseSimpleStatViewHolder_ViewBinding<T> {
  @UiThread
  public SimpleStatHorizontalViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mSecondaryTitleTextView = Utils.findRequiredViewAsType(source, R.id.mystery_box_preview_reward_title, "field 'mSecondaryTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind because the parent sets this.target to null.
    SimpleStatHorizontalViewHolder target = this.target;
    super.unbind();

    target.mSecondaryTitleTextView = null;
  }
}
