/*
 * The constructor stores the college autocomplete field on the holder, and binding throws if that
 * view is absent from source or has another type. unbind() nulls the field and forgets the holder,
 * so calling it twice throws IllegalStateException instead of clearing again.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.AutoCompleteText_Museo;
import com.meldelix.words3.R;

/**
 * Binds the views of EditProfileCollegeViewHolder from source; unbind() clears them.
 */
public class EditProfileCollegeViewHolder_ViewBinding implements Unbinder {
  private EditProfileCollegeViewHolder target;

  @UiThread
  public EditProfileCollegeViewHolder_ViewBinding(final EditProfileCollegeViewHolder target, View source) {
    this.target = target;

    target.mEditTextCollege = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_glow_effect, "field 'mEditTextCollege'", AutoCompleteText_Museo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileCollegeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCollege = null;
  }
}
