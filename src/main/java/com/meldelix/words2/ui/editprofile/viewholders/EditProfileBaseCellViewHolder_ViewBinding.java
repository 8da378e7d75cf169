/*
 * The constructor stores two views on the holder: the text field, which must be present, and the
 * top spacer, which may be missing and is then left null. unbind() nulls both and forgets the
 * holder, so a second call throws IllegalStateException.
 */
package com.meldelix.words2.ui.editprofile.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.EditText_Museo;
import com.meldelix.words3.R;

/**
 * Binds the views of EditProfileBaseCellViewHolder from source; unbind() clears them.
 */
public class EditProfileBaseCellViewHolder_ViewBinding implements Unbinder {
  private EditProfileBaseCellViewHolder target;

  @UiThread
  public EditProfileBaseCellViewHolder_ViewBinding(final EditProfileBaseCellViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type; the quoted text
    // only goes into that error message.
    target.mEditTextProfileField = Utils.findRequiredViewAsType(source, R.id.purchase_dialog_completed_layout, "field 'mEditTextProfileField'", EditText_Museo.class);
    target.mTopSpacer = Utils.findOptionalViewAsType(source, R.id.button_gamelist_open_store, "field 'mTopSpacer'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileBaseCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextProfileField = null;
    target.mTopSpacer = null;
  }
}
