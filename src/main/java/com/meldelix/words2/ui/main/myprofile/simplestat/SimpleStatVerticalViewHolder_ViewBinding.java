/*
 * Binds the vertical stat cell. The base binding fills the shared views first, then this one adds
 * the units label, and on unbind it clears that label as well.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Adds the units label to the base stat cell binding.
 */
public class SimpleStatVerticalViewHolder_ViewBinding<T extends SimpleStatVerticalViewHolder> extends BaseSimpleStatViewHolder_ViewBinding<T> {
  @UiThread
  public SimpleStatVerticalViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Throws IllegalStateException naming mUnitsTextView if the layout lacks this id or the view
    // is not a TextView.
    target.mUnitsTextView = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'mUnitsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleStatVerticalViewHolder target = this.target;
    super.unbind();

    target.mUnitsTextView = null;
  }
}
