/*
 * Binds the view holder's mTextView from its item view by id and throws if that view is missing or
 * is not a TextView. unbind clears the field and works only once; a second call throws
 * IllegalStateException.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuTextViewViewHolder_ViewBinding implements Unbinder {
  private DebugMenuTextViewViewHolder target;

  public DebugMenuTextViewViewHolder_ViewBinding(DebugMenuTextViewViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugMenuTextViewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated unbind reaches the check above and throws.
    this.target = null;

    target.mTextView = null;
  }
}
